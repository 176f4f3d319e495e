/*
 * Room database for the catalog, with four tables: publications, their issues, preview issues, and
 * content rows that belong to either kind of issue. createOpenHelper supplies the callbacks that
 * RoomOpenHelper drives when the file is opened. They create the schema on first use, drop it on a
 * destructive migration, turn on foreign keys and start the invalidation tracker on every open,
 * and compare the live schema with the expected one. The DAO getters each hand out one lazily
 * built instance shared across threads. clearAllTables empties every table in one transaction, and
 * the callbacks in mCallbacks are notified on the create, open and destructive paths.
 */
package com.raltalor.purple.android.catalog.db.catalog;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.IssueContentDao;
import dao.IssueContentDao_Impl;
import dao.IssueDao;
import dao.IssueDao_Impl;
import dao.PreviewIssueDao;
import dao.PreviewIssueDao_Impl;
import dao.PublicationDao;
import dao.PublicationDao_Impl;

import androidx.room.util.TableInfo;

public final class CatalogDatabase_Impl extends CatalogDatabase {
    /**
     * Each DAO field starts null and is set once by its getter; volatile lets the unlocked read in
     * the getter see an instance that another thread has fully built.
     */
    private volatile IssueContentDao issueContentDao;
    private volatile IssueDao issueDao;
    private volatile PreviewIssueDao previewIssueDao;
    private volatile PublicationDao publicationDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Watches the four tables so that observers of queries on them can be told to refresh; the
        // two empty maps mean no shadow tables or views are mapped, and a table left off this list
        // would not be tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "publications", "issues", "preview_issues", "issue_contents");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 4 is the schema version. Raising it without a matching migration sends an upgrade
        // down the destructive path in dropAllTables(), or makes the open fail, depending on configuration.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // publications is the root table, and both issues and preview_issues point at its
                // id; flag-like columns such as tocPageLabelsEnabled are stored as INTEGER because
                // SQLite has no boolean type.
                database.execSQL("CREATE TABLE IF NOT EXISTS `publications` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `tocPageLabelsEnabled` INTEGER NOT NULL, `tocStyle` TEXT NOT NULL, `properties` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Each issue must belong to a publication, and ON DELETE CASCADE removes a
                // publication's issues with it, but only while foreign_keys is on, which onOpen
                // ensures; the nullable columns alias, externalId and productId are the ones given
                // not-null false in onValidateSchema.
                database.execSQL("CREATE TABLE IF NOT EXISTS `issues` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `alias` TEXT, `externalId` TEXT, `type` TEXT NOT NULL, `contentLength` INTEGER NOT NULL, `publicationDate` INTEGER NOT NULL, `productId` TEXT, `isPurchasable` INTEGER NOT NULL, `isPurchased` INTEGER NOT NULL, `purchasedBy` TEXT NOT NULL, `isComingSoon` INTEGER NOT NULL, `deleteOnLogout` INTEGER NOT NULL, `forceContentPageShareEnabled` INTEGER NOT NULL, `contentShareIconDisabled` INTEGER NOT NULL, `properties` TEXT NOT NULL, `publicationId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`publicationId`) REFERENCES `publications`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Each foreign-key column gets an index so that parent lookups and cascade deletes
                // need not scan the whole child table; onValidateSchema expects every one of these
                // indices under this exact name.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_issues_publicationId` ON `issues` (`publicationId`)");
                // A preview issue hangs off both an issue and a publication, so deleting either
                // parent removes it.
                database.execSQL("CREATE TABLE IF NOT EXISTS `preview_issues` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `issueId` TEXT NOT NULL, `publicationId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`issueId`) REFERENCES `issues`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`publicationId`) REFERENCES `publications`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_preview_issues_issueId` ON `preview_issues` (`issueId`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_preview_issues_publicationId` ON `preview_issues` (`publicationId`)");
                // Both parent ids are nullable, so a content row may point at an issue, a preview
                // issue, both or neither. Example: deleting publication P cascades to its issues
                // and preview issues, and from them to every issue_contents row that names one of
                // them.
                database.execSQL("CREATE TABLE IF NOT EXISTS `issue_contents` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `contentLength` INTEGER NOT NULL, `type` TEXT NOT NULL, `issueId` TEXT, `previewIssueId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`issueId`) REFERENCES `issues`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`previewIssueId`) REFERENCES `preview_issues`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_contents_issueId` ON `issue_contents` (`issueId`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_issue_contents_previewIssueId` ON `issue_contents` (`previewIssueId`)");
                // Row 42 of room_master_table stores the schema identity string. The same literal
                // is passed to RoomOpenHelper below and checked against the stored row on later
                // opens, so the two must change together.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d18e8190406ba0b5013fe999b4c589e')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Reached when the version changes with no migration and destructive fallback is
                // allowed; after the drops, RoomOpenHelper rebuilds the tables through
                // createAllTables, so every catalog row is lost.
                database.execSQL("DROP TABLE IF EXISTS `publications`");
                database.execSQL("DROP TABLE IF EXISTS `issues`");
                database.execSQL("DROP TABLE IF EXISTS `preview_issues`");
                database.execSQL("DROP TABLE IF EXISTS `issue_contents`");
                // The list is null-checked once and its size read before the loop, so each
                // callback registered at that moment hears the event once, in registration order;
                // onCreate and onOpen follow the same pattern.
                List list = CatalogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CatalogDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Runs after createAllTables on a new file, so callbacks can insert seed rows into
                // tables that already exist.
                List list = CatalogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CatalogDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // mDatabase is set before the tracker is initialised and before the callbacks run,
                // so both can reach the open database through it.
                CatalogDatabase_Impl.this.mDatabase = database;
                database.execSQL("PRAGMA foreign_keys = ON");
                // The tracker is prepared on this connection before any callback runs, so writes
                // made by the callbacks are tracked.
                CatalogDatabase_Impl.this.internalInitInvalidationTracker(database);
                List list = CatalogDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        CatalogDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // Clears any FTS sync triggers before the migration steps run; the schema here
                // declares no FTS table.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(database);
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase database) {
                // The capacity of 6 matches the six publications columns. In each Column, the
                // boolean is the not-null flag and the next number is the column's position in the
                // primary key, 1 for id and 0 for the rest; these must mirror the CREATE TABLE
                // text or validation fails.
                HashMap publicationsColumns = new HashMap(6);
                publicationsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                publicationsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                publicationsColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                publicationsColumns.put("tocPageLabelsEnabled", new TableInfo.Column("tocPageLabelsEnabled", "INTEGER", true, 0, null, 1));
                publicationsColumns.put("tocStyle", new TableInfo.Column("tocStyle", "TEXT", true, 0, null, 1));
                publicationsColumns.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, 1));
                // publications has no foreign keys or indices, so both expected sets are empty,
                // and a live table with an extra index would not match.
                TableInfo publicationsExpected = new TableInfo("publications", publicationsColumns, new HashSet(0), new HashSet(0));
                // TableInfo.read inspects the live table, and equals compares its columns, foreign
                // keys and indices. The first table that does not match ends validation with a
                // message naming the table, its entity class and both descriptions.
                TableInfo publicationsFound = TableInfo.read(database, "publications");
                if (!publicationsExpected.equals(publicationsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "publications(com.raltalor.purple.android.catalog.db.catalog.CatalogPublicationEntity).\n Expected:\n" + publicationsExpected + "\n Found:\n" + publicationsFound);
                }
                HashMap issuesColumns = new HashMap(18);
                issuesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                issuesColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                issuesColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // alias, externalId and productId pass false for not-null, matching the nullable
                // columns in the DDL.
                issuesColumns.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, 1));
                issuesColumns.put("externalId", new TableInfo.Column("externalId", "TEXT", false, 0, null, 1));
                issuesColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                issuesColumns.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1));
                issuesColumns.put("publicationDate", new TableInfo.Column("publicationDate", "INTEGER", true, 0, null, 1));
                issuesColumns.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, 1));
                issuesColumns.put("isPurchasable", new TableInfo.Column("isPurchasable", "INTEGER", true, 0, null, 1));
                issuesColumns.put("isPurchased", new TableInfo.Column("isPurchased", "INTEGER", true, 0, null, 1));
                issuesColumns.put("purchasedBy", new TableInfo.Column("purchasedBy", "TEXT", true, 0, null, 1));
                issuesColumns.put("isComingSoon", new TableInfo.Column("isComingSoon", "INTEGER", true, 0, null, 1));
                issuesColumns.put("deleteOnLogout", new TableInfo.Column("deleteOnLogout", "INTEGER", true, 0, null, 1));
                issuesColumns.put("forceContentPageShareEnabled", new TableInfo.Column("forceContentPageShareEnabled", "INTEGER", true, 0, null, 1));
                issuesColumns.put("contentShareIconDisabled", new TableInfo.Column("contentShareIconDisabled", "INTEGER", true, 0, null, 1));
                issuesColumns.put("properties", new TableInfo.Column("properties", "TEXT", true, 0, null, 1));
                issuesColumns.put("publicationId", new TableInfo.Column("publicationId", "TEXT", true, 0, null, 1));
                HashSet issuesForeignKeys = new HashSet(1);
                // ForeignKey takes the parent table, the delete action, the update action, then
                // the child and parent columns: here CASCADE on delete and NO ACTION on update, as
                // in the DDL.
                issuesForeignKeys.add(new TableInfo.ForeignKey("publications", "CASCADE", "NO ACTION", Arrays.asList("publicationId"), Arrays.asList("id")));
                HashSet issuesIndices = new HashSet(1);
                // false marks the index as not unique, and the order list holds one ASC entry per
                // indexed column.
                issuesIndices.add(new TableInfo.Index("index_issues_publicationId", false, Arrays.asList("publicationId"), Arrays.asList("ASC")));
                TableInfo issuesExpected = new TableInfo("issues", issuesColumns, issuesForeignKeys, issuesIndices);
                TableInfo issuesFound = TableInfo.read(database, "issues");
                if (!issuesExpected.equals(issuesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "issues(com.raltalor.purple.android.catalog.db.catalog.CatalogIssueEntity).\n Expected:\n" + issuesExpected + "\n Found:\n" + issuesFound);
                }
                HashMap previewIssuesColumns = new HashMap(5);
                previewIssuesColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                previewIssuesColumns.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
                previewIssuesColumns.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1));
                previewIssuesColumns.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 0, null, 1));
                previewIssuesColumns.put("publicationId", new TableInfo.Column("publicationId", "TEXT", true, 0, null, 1));
                HashSet previewIssuesForeignKeys = new HashSet(2);
                // preview_issues needs both foreign keys, and a live table missing either one
                // fails validation, even though its columns match.
                previewIssuesForeignKeys.add(new TableInfo.ForeignKey("issues", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
                previewIssuesForeignKeys.add(new TableInfo.ForeignKey("publications", "CASCADE", "NO ACTION", Arrays.asList("publicationId"), Arrays.asList("id")));
                HashSet previewIssuesIndices = new HashSet(2);
                previewIssuesIndices.add(new TableInfo.Index("index_preview_issues_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
                previewIssuesIndices.add(new TableInfo.Index("index_preview_issues_publicationId", false, Arrays.asList("publicationId"), Arrays.asList("ASC")));
                TableInfo previewIssuesExpected = new TableInfo("preview_issues", previewIssuesColumns, previewIssuesForeignKeys, previewIssuesIndices);
                TableInfo previewIssuesFound = TableInfo.read(database, "preview_issues");
                if (!previewIssuesExpected.equals(previewIssuesFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "preview_issues(com.raltalor.purple.android.catalog.db.catalog.CatalogPreviewIssueEntity).\n Expected:\n" + previewIssuesExpected + "\n Found:\n" + previewIssuesFound);
                }
                HashMap issueContentsColumns = new HashMap(6);
                issueContentsColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                issueContentsColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                issueContentsColumns.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1));
                issueContentsColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                // issueId and previewIssueId are nullable both here and in the DDL, so a content
                // row needs neither parent.
                issueContentsColumns.put("issueId", new TableInfo.Column("issueId", "TEXT", false, 0, null, 1));
                issueContentsColumns.put("previewIssueId", new TableInfo.Column("previewIssueId", "TEXT", false, 0, null, 1));
                HashSet issueContentsForeignKeys = new HashSet(2);
                issueContentsForeignKeys.add(new TableInfo.ForeignKey("issues", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
                issueContentsForeignKeys.add(new TableInfo.ForeignKey("preview_issues", "CASCADE", "NO ACTION", Arrays.asList("previewIssueId"), Arrays.asList("id")));
                HashSet issueContentsIndices = new HashSet(2);
                issueContentsIndices.add(new TableInfo.Index("index_issue_contents_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
                issueContentsIndices.add(new TableInfo.Index("index_issue_contents_previewIssueId", false, Arrays.asList("previewIssueId"), Arrays.asList("ASC")));
                TableInfo issueContentsExpected = new TableInfo("issue_contents", issueContentsColumns, issueContentsForeignKeys, issueContentsIndices);
                TableInfo issueContentsFound = TableInfo.read(database, "issue_contents");
                // Only this last check can return success: reaching it means the three earlier
                // tables already matched, so a match here returns true with no message.
                if (issueContentsExpected.equals(issueContentsFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "issue_contents(com.raltalor.purple.android.catalog.db.catalog.CatalogIssueContentEntity).\n Expected:\n" + issueContentsExpected + "\n Found:\n" + issueContentsFound);
            }
        }, "5d18e8190406ba0b5013fe999b4c589e", "0e74a6395915b52dec0eee4f987fec58");
        // The platform helper is built from the configuration's context and name, with openHelper
        // as its callback, so every create, upgrade and open passes through the delegate above;
        // the concrete helper comes from the configured factory.
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread unless the database was built to allow main-thread queries,
        // because the deletes below block on disk I/O.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is never reached and endTransaction in finally rolls all of
            // them back.
            super.beginTransaction();
            database.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // With foreign keys on, this delete already cascades to issues, preview_issues and
            // issue_contents. The later deletes clear any rows left over, such as content rows
            // with neither parent id.
            database.execSQL("DELETE FROM `publications`");
            database.execSQL("DELETE FROM `issues`");
            database.execSQL("DELETE FROM `preview_issues`");
            database.execSQL("DELETE FROM `issue_contents`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // androidx.room.RoomDatabase
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        // An empty list means Room adds no automatic migration steps between schema versions for
        // this database.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation declares, so Room
        // can check that every required converter was supplied when the database was built.
        HashMap map = new HashMap();
        map.put(PublicationDao.class, PublicationDao_Impl.getRequiredConverters());
        map.put(PreviewIssueDao.class, PreviewIssueDao_Impl.getRequiredConverters());
        map.put(IssueDao.class, IssueDao_Impl.getRequiredConverters());
        map.put(IssueContentDao.class, IssueContentDao_Impl.getRequiredConverters());
        return map;
    }

    @Override // com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
    public IssueDao getIssueDao() {
        // Double-checked lazy creation: once the field is set, the unlocked read returns it at
        // once; otherwise the lock ensures that only one IssueDao_Impl is built. Example: two
        // threads both see null, the first to take the lock builds the DAO, and the second finds
        // it set and returns the same instance.
        IssueDao issueDao;
        if (this.issueDao != null) {
            return this.issueDao;
        }
        synchronized (this) {
            if (this.issueDao == null) {
                this.issueDao = new IssueDao_Impl(this);
            }
            // The field is read inside the lock, so this returns whichever instance this thread or
            // a faster one stored.
            issueDao = this.issueDao;
        }
        return issueDao;
    }

    @Override // com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
    public PublicationDao getPublicationDao() {
        // Same double-checked pattern as getIssueDao, also locking on this database object, so all
        // four getters share one monitor.
        PublicationDao publicationDao;
        if (this.publicationDao != null) {
            return this.publicationDao;
        }
        synchronized (this) {
            if (this.publicationDao == null) {
                this.publicationDao = new PublicationDao_Impl(this);
            }
            publicationDao = this.publicationDao;
        }
        return publicationDao;
    }

    @Override // com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
    public PreviewIssueDao getPreviewIssueDao() {
        // As in the getters above, a PreviewIssueDao_Impl is built at most once per database
        // instance.
        PreviewIssueDao previewIssueDao;
        if (this.previewIssueDao != null) {
            return this.previewIssueDao;
        }
        synchronized (this) {
            if (this.previewIssueDao == null) {
                this.previewIssueDao = new PreviewIssueDao_Impl(this);
            }
            previewIssueDao = this.previewIssueDao;
        }
        return previewIssueDao;
    }

    @Override // com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
    public IssueContentDao getIssueContentDao() {
        // The last getter follows the same pattern, so repeated calls from any thread return one
        // shared IssueContentDao_Impl.
        IssueContentDao issueContentDao;
        if (this.issueContentDao != null) {
            return this.issueContentDao;
        }
        synchronized (this) {
            if (this.issueContentDao == null) {
                this.issueContentDao = new IssueContentDao_Impl(this);
            }
            issueContentDao = this.issueContentDao;
        }
        return issueContentDao;
    }
}
