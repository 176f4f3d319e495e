/*
 * Writes batches of CatalogPreviewIssueEntity rows into preview_issues. The constructor prepares
 * an insertion adapter whose binder maps five fields in column order. insertAll runs it over the
 * list inside one transaction.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltalor.purple.android.catalog.db.catalog.CatalogPreviewIssueEntity;

import java.util.Collections;
import java.util.List;

public final class PreviewIssueDao_Impl implements PreviewIssueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CatalogPreviewIssueEntity> __insertionAdapterOfCatalogPreviewIssueEntity;

  public PreviewIssueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatalogPreviewIssueEntity = new EntityInsertionAdapter<CatalogPreviewIssueEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique or primary key replaces the stored one.
        return "INSERT OR REPLACE INTO `preview_issues` (`id`,`version`,`contentLength`,`issueId`,`publicationId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogPreviewIssueEntity value) {
        // No value here is null-checked; each of the five is bound directly as a string or long.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getVersion());
        stmt.bindLong(3, value.getContentLength());
        stmt.bindString(4, value.getIssueId());
        stmt.bindString(5, value.getPublicationId());
      }
    };
  }

  @Override
  public void insertAll(List<CatalogPreviewIssueEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatalogPreviewIssueEntity.insert(entities);
      // Skipped when an insert throws, so the whole batch is rolled back by endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
