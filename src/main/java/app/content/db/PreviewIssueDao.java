/*
 * Maps PreviewIssue objects to and from rows of the preview_issues table on a RoomDatabase. The
 * constructor prepares three insert adapters that differ only in their conflict clause, a delete
 * keyed on id and an update keyed on id. findById rebuilds one PreviewIssue from a cursor, and
 * insert, update and delete each run one adapter call in a transaction of their own. All seven
 * columns hold plain text or integers, so no converter is involved.
 */
package app.content.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.content.model.PreviewIssue;


import java.util.Collections;
import java.util.List;

/** Database access for the preview_issues table. */
public final class PreviewIssueDao extends BasePreviewIssueDao {
  /**
   * Every adapter and query here uses this database, and it is the source of the transaction calls
   * in the write methods.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter: a constraint clash throws and leaves the table unchanged.
   */
  private final EntityInsertionAdapter<PreviewIssue> __insertionAdapterOfPreviewIssue;

  /**
   * INSERT OR REPLACE adapter: a clashing row is deleted and the new row is written in its place.
   */
  private final EntityInsertionAdapter<PreviewIssue> __insertionAdapterOfPreviewIssue_1;

  /**
   * INSERT OR IGNORE adapter, used by insert(): a clashing row is kept and the new one is dropped.
   */
  private final EntityInsertionAdapter<PreviewIssue> __insertionAdapterOfPreviewIssue_2;

  private final EntityDeletionOrUpdateAdapter<PreviewIssue> __deletionAdapterOfPreviewIssue;

  private final EntityDeletionOrUpdateAdapter<PreviewIssue> __updateAdapterOfPreviewIssue;

  public PreviewIssueDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreviewIssue = new EntityInsertionAdapter<PreviewIssue>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 7 follow this column order. Any column change must be made in all
        // three insert strings, the update string and each bind method together.
        return "INSERT OR ABORT INTO `preview_issues` (`id`,`display_name`,`version`,`number_of_pages`,`content_length`,`publication_id`,`issue_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviewIssue value) {
        // A null getter result is written as SQL NULL through bindNull rather than passed to
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        // version, number_of_pages and content_length are primitives and are always bound; the int
        // values widen to long unchanged.
        stmt.bindLong(3, value.getVersion());
        stmt.bindLong(4, value.getNumberOfPages());
        stmt.bindLong(5, value.getContentLength());
        if (value.getPublicationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublicationId());
        }
        if (value.getIssueId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIssueId());
        }
      }
    };
    this.__insertionAdapterOfPreviewIssue_1 = new EntityInsertionAdapter<PreviewIssue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `preview_issues` (`id`,`display_name`,`version`,`number_of_pages`,`content_length`,`publication_id`,`issue_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviewIssue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        stmt.bindLong(3, value.getVersion());
        stmt.bindLong(4, value.getNumberOfPages());
        stmt.bindLong(5, value.getContentLength());
        if (value.getPublicationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublicationId());
        }
        if (value.getIssueId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIssueId());
        }
      }
    };
    this.__insertionAdapterOfPreviewIssue_2 = new EntityInsertionAdapter<PreviewIssue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `preview_issues` (`id`,`display_name`,`version`,`number_of_pages`,`content_length`,`publication_id`,`issue_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviewIssue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        stmt.bindLong(3, value.getVersion());
        stmt.bindLong(4, value.getNumberOfPages());
        stmt.bindLong(5, value.getContentLength());
        if (value.getPublicationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublicationId());
        }
        if (value.getIssueId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIssueId());
        }
      }
    };
    this.__deletionAdapterOfPreviewIssue = new EntityDeletionOrUpdateAdapter<PreviewIssue>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, and a null id compares as id = NULL, which matches no row.
        return "DELETE FROM `preview_issues` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviewIssue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPreviewIssue = new EntityDeletionOrUpdateAdapter<PreviewIssue>(__db) {
      @Override
      public String createQuery() {
        // bind writes the id at placeholder 1 and again at 8 for the WHERE clause, so the row
        // keeps its id and only the other six columns are rewritten. OR ABORT makes a constraint
        // clash throw.
        return "UPDATE OR ABORT `preview_issues` SET `id` = ?,`display_name` = ?,`version` = ?,`number_of_pages` = ?,`content_length` = ?,`publication_id` = ?,`issue_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreviewIssue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        stmt.bindLong(3, value.getVersion());
        stmt.bindLong(4, value.getNumberOfPages());
        stmt.bindLong(5, value.getContentLength());
        if (value.getPublicationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublicationId());
        }
        if (value.getIssueId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIssueId());
        }
        // Placeholder 8 is the value for WHERE id = ?, bound after the seven SET values.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public PreviewIssue findById(final String id) {
    final String _sql = "SELECT * FROM preview_issues where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which id = ? never matches, so the method returns null for it.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room check that throws if this blocking query runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name once. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfNumberOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_pages");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_id");
      final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
      final PreviewIssue _result;
      // Only the first row becomes a PreviewIssue; later rows are ignored, and no row at all gives
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final int _tmpNumberOfPages;
        _tmpNumberOfPages = _cursor.getInt(_cursorIndexOfNumberOfPages);
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        final String _tmpPublicationId;
        if (_cursor.isNull(_cursorIndexOfPublicationId)) {
          _tmpPublicationId = null;
        } else {
          _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        }
        final String _tmpIssueId;
        if (_cursor.isNull(_cursorIndexOfIssueId)) {
          _tmpIssueId = null;
        } else {
          _tmpIssueId = _cursor.getString(_cursorIndexOfIssueId);
        }
        // The constructor arguments here follow the same order as the columns.
        _result = new PreviewIssue(_tmpId,_tmpDisplayName,_tmpVersion,_tmpNumberOfPages,_tmpContentLength,_tmpPublicationId,_tmpIssueId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when a read throws; the
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts through the INSERT OR IGNORE adapter in its own transaction and returns SQLite's row
   * id, not the string id. A clash with an existing row skips the write and yields -1.
   */
  @Override
  public long insert(final PreviewIssue issue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPreviewIssue_2.insertAndReturnId(issue);
      // Skipped when the insert throws, so endTransaction then rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row with existingIssue's id in one transaction. No matching row means no change
   * and no error, and the affected-row count is not returned.
   */
  @Override
  public void update(final PreviewIssue existingIssue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPreviewIssue.handle(existingIssue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals issue's id. If no row matches, nothing changes.
   */
  @Override
  public void delete(final PreviewIssue issue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A null id is compared as id = NULL and so deletes nothing.
      __deletionAdapterOfPreviewIssue.handle(issue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
