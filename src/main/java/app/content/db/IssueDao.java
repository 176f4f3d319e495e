/*
 * Maps Issue objects to and from rows of the issues table on top of a RoomDatabase. The
 * constructor builds one statement adapter per write form: three insert variants that differ only
 * in their conflict clause, a delete keyed on id and a full-row update keyed on id. Each adapter's
 * bind method copies the Issue's getters into numbered placeholders in column order. findById
 * reads one row back through a cursor and rebuilds an Issue, while insert, update and delete each
 * wrap one adapter call in their own transaction. A shared StringSetConverter turns the tags and
 * categories sets into single text columns and back.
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

import app.content.model.Issue;

import com.raltalor.purple.android.kiosk.purple.model.StringSetConverter;


import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Database access for the issues table. */
public final class IssueDao extends BaseIssueDao {
  /**
   * Shared by every bind method and by findById, so tags and categories are encoded and decoded
   * the same way on write and on read. Anyone changing the stored text form must keep both
   * directions in step with rows already on disk.
   */
  private final StringSetConverter converter = new StringSetConverter();

  /**
   * Every adapter and query in this class runs against this database, which also supplies the
   * transaction calls used by insert, update and delete.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR ABORT: a constraint clash makes the statement throw instead of
   * changing the table.
   */
  private final EntityInsertionAdapter<Issue> __insertionAdapterOfIssue;

  /**
   * Insert adapter using INSERT OR REPLACE: on a constraint clash SQLite deletes the conflicting
   * row and writes the new one in its place.
   */
  private final EntityInsertionAdapter<Issue> __insertionAdapterOfIssue_1;

  /**
   * Insert adapter using INSERT OR IGNORE, the one insert() calls: on a constraint clash the new
   * row is dropped and the existing row is left as it was.
   */
  private final EntityInsertionAdapter<Issue> __insertionAdapterOfIssue_2;

  /**
   * Deletes by the id column alone; no other field of the passed Issue is read.
   */
  private final EntityDeletionOrUpdateAdapter<Issue> __deletionAdapterOfIssue;

  /**
   * Rewrites all twenty columns of the row whose id matches the passed Issue's id.
   */
  private final EntityDeletionOrUpdateAdapter<Issue> __updateAdapterOfIssue;

  /**
   * Creates every adapter once here, so each later write only binds values to a fixed SQL
   * statement.
   */
  public IssueDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIssue = new EntityInsertionAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        // The twenty placeholders take values by position in this column list. Adding, removing or
        // reordering a column means changing this string, the other two insert strings, the update
        // string and every bind method together.
        return "INSERT OR ABORT INTO `issues` (`id`,`external_id`,`alias`,`sort_index`,`version`,`coming_soon`,`content_length`,`publication_date`,`number_of_pages`,`paid`,`locked`,`forceContentPageShareEnabled`,`content_share_icon_disabled`,`tags`,`categories`,`publication_id`,`product_id`,`display_description`,`display_name`,`thumbnail_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Issue value) {
        // A null getter result is written as SQL NULL through bindNull rather than passed to
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        // Numeric fields are primitives and are always bound. The int values widen to long
        // unchanged, so a sort index of 5 is stored as 5.
        stmt.bindLong(4, value.getSortIndex());
        stmt.bindLong(5, value.getVersion());
        final int _tmp;
        // Booleans are stored as integers, with true as 1 and false as 0. findById turns any
        // non-zero value back into true.
        _tmp = value.isComingSoon() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getContentLength());
        stmt.bindLong(8, value.getPublicationDate());
        stmt.bindLong(9, value.getNumberOfPages());
        final int _tmp_1;
        _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isForceContentPageShareEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isContentShareIconDisabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final String _tmp_5;
        // The converter flattens the tag set into one string. If it returns null, column 14 gets
        // SQL NULL, and findById later hands that null back to toStringSet.
        _tmp_5 = converter.fromStringSet(value.getTags());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = converter.fromStringSet(value.getCategories());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        if (value.getPublicationId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPublicationId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductId());
        }
        if (value.getDisplayDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDisplayDescription());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDisplayName());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getThumbnailUrl());
        }
      }
    };
    this.__insertionAdapterOfIssue_1 = new EntityInsertionAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `issues` (`id`,`external_id`,`alias`,`sort_index`,`version`,`coming_soon`,`content_length`,`publication_date`,`number_of_pages`,`paid`,`locked`,`forceContentPageShareEnabled`,`content_share_icon_disabled`,`tags`,`categories`,`publication_id`,`product_id`,`display_description`,`display_name`,`thumbnail_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Issue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        stmt.bindLong(4, value.getSortIndex());
        stmt.bindLong(5, value.getVersion());
        final int _tmp;
        _tmp = value.isComingSoon() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getContentLength());
        stmt.bindLong(8, value.getPublicationDate());
        stmt.bindLong(9, value.getNumberOfPages());
        final int _tmp_1;
        _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isForceContentPageShareEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isContentShareIconDisabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final String _tmp_5;
        _tmp_5 = converter.fromStringSet(value.getTags());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = converter.fromStringSet(value.getCategories());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        if (value.getPublicationId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPublicationId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductId());
        }
        if (value.getDisplayDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDisplayDescription());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDisplayName());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getThumbnailUrl());
        }
      }
    };
    this.__insertionAdapterOfIssue_2 = new EntityInsertionAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `issues` (`id`,`external_id`,`alias`,`sort_index`,`version`,`coming_soon`,`content_length`,`publication_date`,`number_of_pages`,`paid`,`locked`,`forceContentPageShareEnabled`,`content_share_icon_disabled`,`tags`,`categories`,`publication_id`,`product_id`,`display_description`,`display_name`,`thumbnail_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Issue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        stmt.bindLong(4, value.getSortIndex());
        stmt.bindLong(5, value.getVersion());
        final int _tmp;
        _tmp = value.isComingSoon() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getContentLength());
        stmt.bindLong(8, value.getPublicationDate());
        stmt.bindLong(9, value.getNumberOfPages());
        final int _tmp_1;
        _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isForceContentPageShareEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isContentShareIconDisabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final String _tmp_5;
        _tmp_5 = converter.fromStringSet(value.getTags());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = converter.fromStringSet(value.getCategories());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        if (value.getPublicationId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPublicationId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductId());
        }
        if (value.getDisplayDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDisplayDescription());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDisplayName());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getThumbnailUrl());
        }
      }
    };
    this.__deletionAdapterOfIssue = new EntityDeletionOrUpdateAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and id = NULL is never true in SQL, so such a delete matches no
        // row.
        return "DELETE FROM `issues` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Issue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfIssue = new EntityDeletionOrUpdateAdapter<Issue>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, and bind puts the same value at placeholders 1 and 21.
        // This statement therefore cannot move a row to a new id; it only rewrites the other
        // columns of the row it finds. OR ABORT makes a constraint clash throw and undo this
        // statement's changes.
        return "UPDATE OR ABORT `issues` SET `id` = ?,`external_id` = ?,`alias` = ?,`sort_index` = ?,`version` = ?,`coming_soon` = ?,`content_length` = ?,`publication_date` = ?,`number_of_pages` = ?,`paid` = ?,`locked` = ?,`forceContentPageShareEnabled` = ?,`content_share_icon_disabled` = ?,`tags` = ?,`categories` = ?,`publication_id` = ?,`product_id` = ?,`display_description` = ?,`display_name` = ?,`thumbnail_url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Issue value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getExternalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalId());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlias());
        }
        stmt.bindLong(4, value.getSortIndex());
        stmt.bindLong(5, value.getVersion());
        final int _tmp;
        _tmp = value.isComingSoon() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getContentLength());
        stmt.bindLong(8, value.getPublicationDate());
        stmt.bindLong(9, value.getNumberOfPages());
        final int _tmp_1;
        _tmp_1 = value.isPaid() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocked() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isForceContentPageShareEnabled() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isContentShareIconDisabled() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        final String _tmp_5;
        _tmp_5 = converter.fromStringSet(value.getTags());
        if (_tmp_5 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = converter.fromStringSet(value.getCategories());
        if (_tmp_6 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_6);
        }
        if (value.getPublicationId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPublicationId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProductId());
        }
        if (value.getDisplayDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDisplayDescription());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDisplayName());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getThumbnailUrl());
        }
        // Placeholder 21 is the value for WHERE id = ?, bound after the twenty SET values.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
  }

  /**
   * Returns an immutable empty list; the StringSetConverter this class uses is created as a field
   * rather than listed here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Issue findById(final String id) {
    // The query selects with *, so the code below finds column positions by name instead of
    // relying on the table's declared order.
    final String _sql = "SELECT * FROM issues where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. Because id = NULL never matches in SQL, the call then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room check that throws if this blocking query runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously on the calling thread; the finally block below closes the
    // cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up once by name. A missing column throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_index");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "coming_soon");
      final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
      final int _cursorIndexOfPublicationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_date");
      final int _cursorIndexOfNumberOfPages = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_pages");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfForceContentPageShareEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "forceContentPageShareEnabled");
      final int _cursorIndexOfContentShareIconDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "content_share_icon_disabled");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfPublicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfDisplayDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "display_description");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final Issue _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpExternalId;
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternalId = null;
        } else {
          _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
        }
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        final int _tmpSortIndex;
        // sort_index, version and number_of_pages are read with getInt, while content_length and
        // publication_date use getLong, matching the widths of the local fields.
        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final boolean _tmpComingSoon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfComingSoon);
        // Any non-zero stored value counts as true: 1 gives true, 0 gives false, and a stored 2
        // would also give true.
        _tmpComingSoon = _tmp != 0;
        final long _tmpContentLength;
        _tmpContentLength = _cursor.getLong(_cursorIndexOfContentLength);
        final long _tmpPublicationDate;
        _tmpPublicationDate = _cursor.getLong(_cursorIndexOfPublicationDate);
        final int _tmpNumberOfPages;
        _tmpNumberOfPages = _cursor.getInt(_cursorIndexOfNumberOfPages);
        final boolean _tmpPaid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
        _tmpPaid = _tmp_1 != 0;
        final boolean _tmpLocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp_2 != 0;
        final boolean _tmpForceContentPageShareEnabled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfForceContentPageShareEnabled);
        _tmpForceContentPageShareEnabled = _tmp_3 != 0;
        final boolean _tmpContentShareIconDisabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfContentShareIconDisabled);
        _tmpContentShareIconDisabled = _tmp_4 != 0;
        final String _tmp_5;
        // A NULL tags column is passed on as null, so toStringSet decides what an absent set
        // becomes.
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfTags);
        }
        final Set<String> _tmpTags;
        _tmpTags = converter.toStringSet(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfCategories);
        }
        final Set<String> _tmpCategories;
        _tmpCategories = converter.toStringSet(_tmp_6);
        final String _tmpPublicationId;
        if (_cursor.isNull(_cursorIndexOfPublicationId)) {
          _tmpPublicationId = null;
        } else {
          _tmpPublicationId = _cursor.getString(_cursorIndexOfPublicationId);
        }
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        final String _tmpDisplayDescription;
        if (_cursor.isNull(_cursorIndexOfDisplayDescription)) {
          _tmpDisplayDescription = null;
        } else {
          _tmpDisplayDescription = _cursor.getString(_cursorIndexOfDisplayDescription);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        // The arguments follow the Issue constructor's order, which differs from the column order.
        // Product id is passed last, after the thumbnail URL, so these positions must track that
        // constructor if it changes.
        _result = new Issue(_tmpId,_tmpExternalId,_tmpAlias,_tmpSortIndex,_tmpVersion,_tmpComingSoon,_tmpContentLength,_tmpPublicationDate,_tmpNumberOfPages,_tmpPaid,_tmpLocked,_tmpForceContentPageShareEnabled,_tmpContentShareIconDisabled,_tmpTags,_tmpCategories,_tmpPublicationId,_tmpDisplayDescription,_tmpDisplayName,_tmpThumbnailUrl,_tmpProductId);
      } else {
        // No matching row, including the null-id case, yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even if reading a column
      // throws. Release returns the statement object for reuse, so it must not be touched
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the issue through the INSERT OR IGNORE adapter inside its own transaction and returns
   * SQLite's row id, not the string id. When an existing row clashes, the insert is skipped and
   * the result is -1, so callers can test for -1 to detect that nothing was written.
   */
  @Override
  public long insert(final Issue issue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfIssue_2.insertAndReturnId(issue);
      // Marks the transaction to commit. If insertAndReturnId throws, this line is skipped and
      // endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row whose id equals existingIssue's id, with all of its fields, in one
   * transaction. If no row has that id, nothing changes and no error is raised; the affected-row
   * count from handle is not returned.
   */
  @Override
  public void update(final Issue existingIssue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIssue.handle(existingIssue);
      // Skipped when handle throws, for example on an ABORT clash, so the finally block rolls the
      // transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id equals issue's id. If no row matches, nothing changes.
   */
  @Override
  public void delete(final Issue issue) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A null id is compared as id = NULL and so deletes nothing.
      __deletionAdapterOfIssue.handle(issue);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
