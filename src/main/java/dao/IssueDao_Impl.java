/*
 * Writes batches of CatalogIssueEntity rows into issues. The constructor prepares an insertion
 * adapter with an eighteen-column INSERT OR REPLACE and a binder that maps each entity field to
 * its parameter. insertAll applies the adapter to the whole list inside one transaction, so a
 * batch is stored entirely or not at all.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltalor.purple.android.catalog.db.catalog.CatalogIssueEntity;

import java.util.Collections;
import java.util.List;

public final class IssueDao_Impl implements IssueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CatalogIssueEntity> __insertionAdapterOfCatalogIssueEntity;

  public IssueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCatalogIssueEntity = new EntityInsertionAdapter<CatalogIssueEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique or primary key replaces the stored one, so re-inserting
        // an issue id overwrites all eighteen columns.
        return "INSERT OR REPLACE INTO `issues` (`id`,`version`,`name`,`alias`,`externalId`,`type`,`contentLength`,`publicationDate`,`productId`,`isPurchasable`,`isPurchased`,`purchasedBy`,`isComingSoon`,`deleteOnLogout`,`forceContentPageShareEnabled`,`contentShareIconDisabled`,`properties`,`publicationId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogIssueEntity value) {
        // Parameter indexes follow the column list above, starting at 1.
        stmt.bindString(1, value.getId());
        stmt.bindLong(2, value.getVersion());
        stmt.bindString(3, value.getName());
        // alias, externalId (5) and productId (9) are the only values checked for null; they bind
        // SQL NULL when absent.
        if (value.getAlias() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getAlias()); }
        if (value.getExternalId() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getExternalId()); }
        stmt.bindString(6, value.getType());
        stmt.bindLong(7, value.getContentLength());
        stmt.bindLong(8, value.getPublicationDate());
        if (value.getProductId() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getProductId()); }
        // Booleans are stored as integers at 10, 11 and 13 to 16. For example, isPurchasable true
        // and isPurchased false bind 1 at 10 and 0 at 11.
        stmt.bindLong(10, value.isPurchasable() ? 1 : 0);
        stmt.bindLong(11, value.isPurchased() ? 1 : 0);
        stmt.bindString(12, value.getPurchasedBy());
        stmt.bindLong(13, value.isComingSoon() ? 1 : 0);
        stmt.bindLong(14, value.getDeleteOnLogout() ? 1 : 0);
        stmt.bindLong(15, value.getForceContentPageShareEnabled() ? 1 : 0);
        stmt.bindLong(16, value.getContentShareIconDisabled() ? 1 : 0);
        stmt.bindString(17, value.getProperties());
        stmt.bindString(18, value.getPublicationId());
      }
    };
  }

  @Override
  public void insertAll(List<CatalogIssueEntity> entities) {
    // Throws if the caller is inside a suspending Room transaction, which this blocking call
    // cannot share.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatalogIssueEntity.insert(entities);
      // Skipped if any insert throws, so endTransaction rolls back every row of the batch. An
      // empty list commits nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empty because every column binds as a plain string or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
