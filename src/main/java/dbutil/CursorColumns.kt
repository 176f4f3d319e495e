package dbutil

import android.database.Cursor
import androidx.room.util.CursorUtil

/** Room's column lookup: the index of a column, or an error when the cursor has none. */
object CursorColumns {
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = CursorUtil.getColumnIndexOrThrow(cursor, name)
}
