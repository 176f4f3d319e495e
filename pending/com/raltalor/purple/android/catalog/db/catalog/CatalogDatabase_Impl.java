package com.raltalor.purple.android.catalog.db.catalog;

import androidx.room.RoomDatabase;
import androidx.room.r_2;
import androidx.room.x0_2;
import androidx.room.z_2;
import androidx.sqlite.db.j_2;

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

import y0.g_2;

/**
 * Room database for the catalog. It holds four tables: publications, issues, preview_issues and
 * issue_contents. Each DAO is created lazily, once per database instance.
 */
public final class CatalogDatabase_Impl extends CatalogDatabase {
    private volatile IssueContentDao issueContentDao;
    private volatile IssueDao issueDao;
    private volatile PreviewIssueDao previewIssueDao;
    private volatile PublicationDao publicationDao;

    @Override // androidx.room.RoomDatabase
    protected z_2 g() {
        // The table names given here are the ones watched for invalidation. A table added to the
        // schema must also be listed here, or observers of it are never notified.
        return new z_2(this, new HashMap(0), new HashMap(0), "publications", "issues", "preview_issues", "issue_contents");
    }

    @Override // androidx.room.RoomDatabase
    protected j_2 h(r_2 configuration) {
        // The 4 is the schema version. Raising it without a matching migration sends an upgrade
        // down the destructive path in b(), or makes the open fail, depending on configuration.
        x0_2 openHelper = new x0_2(configuration, new x0_2.a_2(4) {
            @Override
            public void a(androidx.sqlite.db.i_2 database) {
                // Tables are created parents first (publications, issues, preview_issues,
                // issue_contents), so each foreign key names a table that already exists.
                database.F("CREATE TABLE IF NOT EXISTS `publications` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `tocPageLabelsEnabled` INTEGER NOT NULL, `tocStyle` TEXT NOT NULL, `properties` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.F("CREATE TABLE IF NOT EXISTS `issues` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `alias` TEXT, `externalId` TEXT, `type` TEXT NOT NULL, `contentLength` INTEGER NOT NULL, `publicationDate` INTEGER NOT NULL, `productId` TEXT, `isPurchasable` INTEGER NOT NULL, `isPurchased` INTEGER NOT NULL, `purchasedBy` TEXT NOT NULL, `isComingSoon` INTEGER NOT NULL, `deleteOnLogout` INTEGER NOT NULL, `forceContentPageShareEnabled` INTEGER NOT NULL, `contentShareIconDisabled` INTEGER NOT NULL, `properties` TEXT NOT NULL, `publicationId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`publicationId`) REFERENCES `publications`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.F("CREATE INDEX IF NOT EXISTS `index_issues_publicationId` ON `issues` (`publicationId`)");
                database.F("CREATE TABLE IF NOT EXISTS `preview_issues` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `contentLength` INTEGER NOT NULL, `issueId` TEXT NOT NULL, `publicationId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`issueId`) REFERENCES `issues`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`publicationId`) REFERENCES `publications`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.F("CREATE INDEX IF NOT EXISTS `index_preview_issues_issueId` ON `preview_issues` (`issueId`)");
                database.F("CREATE INDEX IF NOT EXISTS `index_preview_issues_publicationId` ON `preview_issues` (`publicationId`)");
                // issueId and previewIssueId are both nullable, so a content row can belong to an
                // issue, a preview, or neither. Deleting either parent cascades to the row.
                database.F("CREATE TABLE IF NOT EXISTS `issue_contents` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `contentLength` INTEGER NOT NULL, `type` TEXT NOT NULL, `issueId` TEXT, `previewIssueId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`issueId`) REFERENCES `issues`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`previewIssueId`) REFERENCES `preview_issues`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.F("CREATE INDEX IF NOT EXISTS `index_issue_contents_issueId` ON `issue_contents` (`issueId`)");
                database.F("CREATE INDEX IF NOT EXISTS `index_issue_contents_previewIssueId` ON `issue_contents` (`previewIssueId`)");
                // room_master_table stores the schema identity hash in row 42. On later opens it
                // is compared against the hash passed to the open helper below, and if they differ
                // the open fails.
                database.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d18e8190406ba0b5013fe999b4c589e')");
            }

            @Override
            public void b(androidx.sqlite.db.i_2 database) {
                // All four tables are dropped when the schema is destroyed. Registered callbacks
                // are told only after the drop.
                database.F("DROP TABLE IF EXISTS `publications`");
                database.F("DROP TABLE IF EXISTS `issues`");
                database.F("DROP TABLE IF EXISTS `preview_issues`");
                database.F("DROP TABLE IF EXISTS `issue_contents`");
                // Callbacks are optional, so a null list means there is nothing to notify.
                List list = CatalogDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) CatalogDatabase_Impl.this.h.get(i)).b(database);
                    }
                }
            }

            @Override
            protected void c(androidx.sqlite.db.i_2 database) {
                List list = CatalogDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) CatalogDatabase_Impl.this.h.get(i)).a(database);
                    }
                }
            }

            @Override
            public void d(androidx.sqlite.db.i_2 database) {
                // The open connection is stored before anything else runs, so later setup and
                // callbacks work on the same database.
                CatalogDatabase_Impl.this.a = database;
                database.F("PRAGMA foreign_keys = ON");
                CatalogDatabase_Impl.this.x(database);
                List list = CatalogDatabase_Impl.this.h;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) CatalogDatabase_Impl.this.h.get(i)).c(database);
                    }
                }
            }

            @Override
            public void e(androidx.sqlite.db.i_2 database) {
            }

            @Override
            public void f(androidx.sqlite.db.i_2 database) {
                // Runs before migrations. It deals with views only; tables are not touched.
                y0.c_2.b(database);
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            protected x0_2.b_2 g(androidx.sqlite.db.i_2 database) {
                // Each column entry lists its name, affinity, whether it is NOT NULL, its
                // primary-key position and its default. Position 1 marks id as the single-column
                // primary key, and 0 means the column is not part of the key.
                HashMap publicationsColumns = new HashMap(6);
                publicationsColumns.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
                publicationsColumns.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
                publicationsColumns.put("type", new g_2.a_2("type", "TEXT", true, 0, null, 1));
                publicationsColumns.put("tocPageLabelsEnabled", new g_2.a_2("tocPageLabelsEnabled", "INTEGER", true, 0, null, 1));
                publicationsColumns.put("tocStyle", new g_2.a_2("tocStyle", "TEXT", true, 0, null, 1));
                publicationsColumns.put("properties", new g_2.a_2("properties", "TEXT", true, 0, null, 1));
                g_2 publicationsExpected = new g_2("publications", publicationsColumns, new HashSet(0), new HashSet(0));
                g_2 publicationsFound = g_2.a(database, "publications");
                // The check stops at the first table that differs and reports both its expected
                // and found shape. Later tables are not checked once one fails.
                if (!publicationsExpected.equals(publicationsFound)) {
                    return new x0_2.b_2(false, "publications(com.raltalor.purple.android.catalog.db.catalog.CatalogPublicationEntity).\n Expected:\n" + publicationsExpected + "\n Found:\n" + publicationsFound);
                }
                HashMap issuesColumns = new HashMap(18);
                issuesColumns.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
                issuesColumns.put("version", new g_2.a_2("version", "INTEGER", true, 0, null, 1));
                issuesColumns.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
                // alias, externalId and productId are the nullable columns of issues. Every other
                // column is NOT NULL, which matches the CREATE statement.
                issuesColumns.put("alias", new g_2.a_2("alias", "TEXT", false, 0, null, 1));
                issuesColumns.put("externalId", new g_2.a_2("externalId", "TEXT", false, 0, null, 1));
                issuesColumns.put("type", new g_2.a_2("type", "TEXT", true, 0, null, 1));
                issuesColumns.put("contentLength", new g_2.a_2("contentLength", "INTEGER", true, 0, null, 1));
                issuesColumns.put("publicationDate", new g_2.a_2("publicationDate", "INTEGER", true, 0, null, 1));
                issuesColumns.put("productId", new g_2.a_2("productId", "TEXT", false, 0, null, 1));
                issuesColumns.put("isPurchasable", new g_2.a_2("isPurchasable", "INTEGER", true, 0, null, 1));
                issuesColumns.put("isPurchased", new g_2.a_2("isPurchased", "INTEGER", true, 0, null, 1));
                issuesColumns.put("purchasedBy", new g_2.a_2("purchasedBy", "TEXT", true, 0, null, 1));
                issuesColumns.put("isComingSoon", new g_2.a_2("isComingSoon", "INTEGER", true, 0, null, 1));
                issuesColumns.put("deleteOnLogout", new g_2.a_2("deleteOnLogout", "INTEGER", true, 0, null, 1));
                issuesColumns.put("forceContentPageShareEnabled", new g_2.a_2("forceContentPageShareEnabled", "INTEGER", true, 0, null, 1));
                issuesColumns.put("contentShareIconDisabled", new g_2.a_2("contentShareIconDisabled", "INTEGER", true, 0, null, 1));
                issuesColumns.put("properties", new g_2.a_2("properties", "TEXT", true, 0, null, 1));
                issuesColumns.put("publicationId", new g_2.a_2("publicationId", "TEXT", true, 0, null, 1));
                HashSet issuesForeignKeys = new HashSet(1);
                // Foreign keys are listed as referenced table, on-delete action, on-update action,
                // local columns and referenced columns. This must match the CASCADE / NO ACTION in
                // the CREATE statement.
                issuesForeignKeys.add(new g_2.b_2("publications", "CASCADE", "NO ACTION", Arrays.asList("publicationId"), Arrays.asList("id")));
                HashSet issuesIndices = new HashSet(1);
                // Index entries give name, unique flag, columns and sort order. These indices are
                // not unique and sort ascending.
                issuesIndices.add(new g_2.d_2("index_issues_publicationId", false, Arrays.asList("publicationId"), Arrays.asList("ASC")));
                g_2 issuesExpected = new g_2("issues", issuesColumns, issuesForeignKeys, issuesIndices);
                g_2 issuesFound = g_2.a(database, "issues");
                if (!issuesExpected.equals(issuesFound)) {
                    return new x0_2.b_2(false, "issues(com.raltalor.purple.android.catalog.db.catalog.CatalogIssueEntity).\n Expected:\n" + issuesExpected + "\n Found:\n" + issuesFound);
                }
                HashMap previewIssuesColumns = new HashMap(5);
                previewIssuesColumns.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
                previewIssuesColumns.put("version", new g_2.a_2("version", "INTEGER", true, 0, null, 1));
                previewIssuesColumns.put("contentLength", new g_2.a_2("contentLength", "INTEGER", true, 0, null, 1));
                previewIssuesColumns.put("issueId", new g_2.a_2("issueId", "TEXT", true, 0, null, 1));
                previewIssuesColumns.put("publicationId", new g_2.a_2("publicationId", "TEXT", true, 0, null, 1));
                HashSet previewIssuesForeignKeys = new HashSet(2);
                previewIssuesForeignKeys.add(new g_2.b_2("issues", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
                previewIssuesForeignKeys.add(new g_2.b_2("publications", "CASCADE", "NO ACTION", Arrays.asList("publicationId"), Arrays.asList("id")));
                HashSet previewIssuesIndices = new HashSet(2);
                previewIssuesIndices.add(new g_2.d_2("index_preview_issues_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
                previewIssuesIndices.add(new g_2.d_2("index_preview_issues_publicationId", false, Arrays.asList("publicationId"), Arrays.asList("ASC")));
                g_2 previewIssuesExpected = new g_2("preview_issues", previewIssuesColumns, previewIssuesForeignKeys, previewIssuesIndices);
                g_2 previewIssuesFound = g_2.a(database, "preview_issues");
                if (!previewIssuesExpected.equals(previewIssuesFound)) {
                    return new x0_2.b_2(false, "preview_issues(com.raltalor.purple.android.catalog.db.catalog.CatalogPreviewIssueEntity).\n Expected:\n" + previewIssuesExpected + "\n Found:\n" + previewIssuesFound);
                }
                HashMap issueContentsColumns = new HashMap(6);
                issueContentsColumns.put("id", new g_2.a_2("id", "TEXT", true, 1, null, 1));
                issueContentsColumns.put("url", new g_2.a_2("url", "TEXT", true, 0, null, 1));
                issueContentsColumns.put("contentLength", new g_2.a_2("contentLength", "INTEGER", true, 0, null, 1));
                issueContentsColumns.put("type", new g_2.a_2("type", "TEXT", true, 0, null, 1));
                issueContentsColumns.put("issueId", new g_2.a_2("issueId", "TEXT", false, 0, null, 1));
                issueContentsColumns.put("previewIssueId", new g_2.a_2("previewIssueId", "TEXT", false, 0, null, 1));
                HashSet issueContentsForeignKeys = new HashSet(2);
                issueContentsForeignKeys.add(new g_2.b_2("issues", "CASCADE", "NO ACTION", Arrays.asList("issueId"), Arrays.asList("id")));
                issueContentsForeignKeys.add(new g_2.b_2("preview_issues", "CASCADE", "NO ACTION", Arrays.asList("previewIssueId"), Arrays.asList("id")));
                HashSet issueContentsIndices = new HashSet(2);
                issueContentsIndices.add(new g_2.d_2("index_issue_contents_issueId", false, Arrays.asList("issueId"), Arrays.asList("ASC")));
                issueContentsIndices.add(new g_2.d_2("index_issue_contents_previewIssueId", false, Arrays.asList("previewIssueId"), Arrays.asList("ASC")));
                g_2 issueContentsExpected = new g_2("issue_contents", issueContentsColumns, issueContentsForeignKeys, issueContentsIndices);
                g_2 issueContentsFound = g_2.a(database, "issue_contents");
                // Reaching this point means the first three tables matched, so a match on the last
                // table makes the whole schema valid.
                if (issueContentsExpected.equals(issueContentsFound)) {
                    return new x0_2.b_2(true, null);
                }
                return new x0_2.b_2(false, "issue_contents(com.raltalor.purple.android.catalog.db.catalog.CatalogIssueContentEntity).\n Expected:\n" + issueContentsExpected + "\n Found:\n" + issueContentsFound);
            }
        }, "5d18e8190406ba0b5013fe999b4c589e", "0e74a6395915b52dec0eee4f987fec58");
        // The helper configuration is built from the context, the database name and the open
        // callback above, then handed to the configured helper factory.
        j_2.b_2 openHelperConfiguration = j_2.b_2.a(configuration.b).c(configuration.c).b(openHelper).a();
        return configuration.a.a(openHelperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    public List<x0.b_2> j(Map<Class<? extends x0.a_2>, x0.a_2> map) {
        // No automatic migrations are defined, so this returns an empty list whatever map is
        // passed in.
        return Arrays.asList(new x0.b_2[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends x0.a_2>> p() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> q() {
        HashMap map = new HashMap();
        // Records which type converters each DAO needs, so Room can check they are supplied.
        map.put(PublicationDao.class, PublicationDao_Impl.getRequiredConverters());
        map.put(PreviewIssueDao.class, PreviewIssueDao_Impl.getRequiredConverters());
        map.put(IssueDao.class, IssueDao_Impl.getRequiredConverters());
        map.put(IssueContentDao.class, IssueContentDao_Impl.getRequiredConverters());
        return map;
    }

    @Override // com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
    public IssueDao getIssueDao() {
        IssueDao issueDao;
        // Double-checked locking on a volatile field. After the first call the fast path skips the
        // lock, and the synchronized re-check means only one IssueDao_Impl is ever built per
        // database.
        if (this.issueDao != null) {
            return this.issueDao;
        }
        synchronized (this) {
            if (this.issueDao == null) {
                this.issueDao = new IssueDao_Impl(this);
            }
            // The field is read into a local while still holding the lock, so the value returned
            // is the one just seen as set.
            issueDao = this.issueDao;
        }
        return issueDao;
    }

    @Override // com.raltalor.purple.android.catalog.db.catalog.CatalogDatabase
    public PublicationDao getPublicationDao() {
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
