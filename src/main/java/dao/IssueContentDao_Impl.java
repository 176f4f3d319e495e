/*
 * Writes batches of CatalogIssueContentEntity rows into issue_contents. The constructor prepares
 * an insertion adapter that holds the SQL and binds six fields per entity. insertAll runs that
 * adapter over the whole list inside one transaction.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltalor.purple.android.catalog.db.catalog.CatalogIssueContentEntity;

import java.util.Collections;
import java.util.List;

public final class IssueContentDao_Impl implements IssueContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CatalogIssueContentEntity> __insertionAdapterOfCatalogIssueContentEntity;

  public IssueContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatalogIssueContentEntity = new EntityInsertionAdapter<CatalogIssueContentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that clashes with an existing one on a unique or primary key deletes
        // that row and takes its place. Inserting the same id again updates it rather than
        // failing.
        return "INSERT OR REPLACE INTO `issue_contents` (`id`,`url`,`contentLength`,`type`,`issueId`,`previewIssueId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogIssueContentEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getUrl());
        stmt.bindLong(3, value.getContentLength());
        stmt.bindString(4, value.getType());
        // Only issueId and previewIssueId are null-checked; a null becomes SQL NULL. For example,
        // issueId "a" with no preview binds 'a' at 5 and NULL at 6.
        if (value.getIssueId() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getIssueId()); }
        if (value.getPreviewIssueId() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getPreviewIssueId()); }
      }
    };
  }

  @Override
  public void insertAll(List<CatalogIssueContentEntity> entities) {
    // Throws if called inside a suspending Room transaction, which this blocking call cannot
    // share.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatalogIssueContentEntity.insert(entities);
      // Reached only if every entity was inserted. If insert throws, this is skipped and
      // endTransaction rolls the whole batch back. An empty list commits with no change.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
