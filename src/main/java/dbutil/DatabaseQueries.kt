package dbutil

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's query runner: copies the rows out first when maybeCopy asks for it. */
object DatabaseQueries {
    @JvmStatic
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        DBUtil.query(db, query, maybeCopy, signal)
}
