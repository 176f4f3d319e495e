/*
 * Room database for the issues and preview_issues tables. Room calls createOpenHelper, and the
 * helper's delegate creates or drops both tables and runs the registered callbacks on create, open
 * and destructive migration. Opening also stores the database and starts change tracking. Each DAO
 * is created lazily, once per database instance, through double-checked locking on this object.
 * clearAllTables empties both tables in one transaction, off the main thread.
 */
package app.content.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ContentDatabase_Impl extends ContentDatabase {
  /**
   * volatile, so that the unlocked first read in each getter sees a fully built DAO published by
   * another thread.
   */
  private volatile BaseIssueDao issueDao;
  private volatile BasePreviewIssueDao previewIssueDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The two empty maps mean there are no shadow tables and no views; only the two named tables
    // are watched for changes.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "issues", "preview_issues");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase database) {
        // Boolean flags are stored as INTEGER and the tag and category sets as TEXT, which is why
        // the DAOs declare type converters. Among the text columns, only id is NOT NULL, and it is
        // the primary key.
        database.execSQL("CREATE TABLE IF NOT EXISTS `issues` (`id` TEXT NOT NULL, `external_id` TEXT, `alias` TEXT, `sort_index` INTEGER NOT NULL, `version` INTEGER NOT NULL, `coming_soon` INTEGER NOT NULL, `content_length` INTEGER NOT NULL, `publication_date` INTEGER NOT NULL, `number_of_pages` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `forceContentPageShareEnabled` INTEGER NOT NULL, `content_share_icon_disabled` INTEGER NOT NULL, `tags` TEXT, `categories` TEXT, `publication_id` TEXT, `product_id` TEXT, `display_description` TEXT, `display_name` TEXT, `thumbnail_url` TEXT, PRIMARY KEY(`id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `preview_issues` (`id` TEXT NOT NULL, `display_name` TEXT, `version` INTEGER NOT NULL, `number_of_pages` INTEGER NOT NULL, `content_length` INTEGER NOT NULL, `publication_id` TEXT, `issue_id` TEXT, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase database) {
        // Each registered callback hears of the destructive migration only after both tables are
        // gone.
        database.execSQL("DROP TABLE IF EXISTS `issues`");
        database.execSQL("DROP TABLE IF EXISTS `preview_issues`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(database);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase database) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(database);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase database) {
        // Stores the opened database on the RoomDatabase before tracking starts and before the
        // callbacks run.
        mDatabase = database;
        // Sets up change tracking for the two tables named in createInvalidationTracker.
        internalInitInvalidationTracker(database);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(database);
          }
        }
      }
    }, "0e05af9a8a3a12b05ee06cfacc6a24b6");
    // The RoomOpenHelper is the SQLite open callback, so create, upgrade and open events reach the
    // delegate above.
    SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. If either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back, so both tables stay as they were.
      super.beginTransaction();
      database.execSQL("DELETE FROM `issues`");
      database.execSQL("DELETE FROM `preview_issues`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
    // Maps each abstract DAO class to the type converters its implementation needs.
    map.put(BaseIssueDao.class, IssueDao.getRequiredConverters());
    map.put(BasePreviewIssueDao.class, PreviewIssueDao.getRequiredConverters());
    return map;
  }

  @Override
  public BaseIssueDao getIssueDao() {
    // Double-checked locking: the lock is taken only while the DAO is still null, and the second
    // null check inside stops two threads from each creating one.
    if (issueDao != null) {
      return issueDao;
    }
    synchronized (this) {
      if (issueDao == null) {
        issueDao = new IssueDao(this);
      }
      return issueDao;
    }
  }

  @Override
  public BasePreviewIssueDao getPreviewIssueDao() {
    // The same lazy, create-once path as getIssueDao.
    if (previewIssueDao != null) {
      return previewIssueDao;
    }
    synchronized (this) {
      if (previewIssueDao == null) {
        previewIssueDao = new PreviewIssueDao(this);
      }
      return previewIssueDao;
    }
  }
}
