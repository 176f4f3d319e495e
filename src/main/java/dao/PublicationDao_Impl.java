/*
 * Holds two prepared operations for the publications table: an insertion adapter for batches and
 * one shared DELETE statement. insertAll runs the adapter over a list inside a single transaction.
 * deleteAll borrows the shared statement, executes it in its own transaction and then hands it
 * back.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltalor.purple.android.catalog.db.catalog.CatalogPublicationEntity;

import java.util.Collections;
import java.util.List;

public final class PublicationDao_Impl implements PublicationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CatalogPublicationEntity> __insertionAdapterOfCatalogPublicationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PublicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatalogPublicationEntity = new EntityInsertionAdapter<CatalogPublicationEntity>(__db) {
      @Override
      public String createQuery() {
        // A publication that clashes on a unique or primary key replaces the stored row.
        return "INSERT OR REPLACE INTO `publications` (`id`,`name`,`type`,`tocPageLabelsEnabled`,`tocStyle`,`properties`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogPublicationEntity value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getType());
        // tocPageLabelsEnabled is stored as 1 or 0. No value in this binder is null-checked.
        stmt.bindLong(4, value.getTocPageLabelsEnabled() ? 1 : 0);
        stmt.bindString(5, value.getTocStyle());
        stmt.bindString(6, value.getProperties());
      }
    };
    // One compiled DELETE kept for reuse across deleteAll calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM publications";
      }
    };
  }

  @Override
  public void insertAll(List<CatalogPublicationEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatalogPublicationEntity.insert(entities);
      // Skipped if any insert throws, so the whole list is rolled back. An empty list commits
      // nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction begins; the finally block below gives it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the delete throws, so later deleteAll calls can
      // reuse the compiled statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Empty because every column binds as a plain string or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
