/*
 * Opens the Room CatalogDatabase as the file catalog.db and checks it at the SQL level. It
 * verifies that the four tables and their indices exist, that rows survive closing and reopening,
 * that deleting a publication removes everything under it, and that a file whose publications
 * table has another shape is rejected on opening. Rows are written with raw SQL through the open
 * helper, so column order and count must match the tables as Room creates them.
 */
package com.raltalor.purple.android.catalog.db.catalog

import android.content.Context
import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new Room instance over the same file, which is how the first test reopens
     * its data.
     */
    private fun open() = Room.databaseBuilder(context, CatalogDatabase::class.java, "catalog.db")
        .allowMainThreadQueries().build()

    /**
     * Runs the query with the given bind arguments and reads the first column of its first row as
     * an Int. The query must return at least one row.
     */
    private fun SupportSQLiteDatabase.count(sql: String, vararg args: Any) =
        query(sql, args).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun opensWithItsTablesAndIndicesAndReopensWithTheData() {
        val first = open()
        val db = first.openHelper.writableDatabase
        val tables = arrayOf("publications", "issues", "preview_issues", "issue_contents")
        assertEquals(4, db.count("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name IN (?, ?, ?, ?)", *tables))
        // In LIKE the underscore matches any single character, so this counts index names that
        // start with "index" followed by at least one more character.
        assertEquals(5, db.count("SELECT count(*) FROM sqlite_master WHERE type = 'index' AND name LIKE ?", "index_%"))
        // This is a positional insert, so the six values fill all six publication columns in table
        // order.
        db.execSQL("INSERT INTO publications VALUES (?, ?, ?, ?, ?, ?)", arrayOf("p", "Pub", "magazine", 1, "grid", "{}"))
        first.close()

        val second = open()
        // A fresh instance over the same file reads the row that was written before close.
        assertEquals(1, second.openHelper.writableDatabase.count("SELECT count(*) FROM publications"))
        second.close()
    }

    @Test
    fun deletingAPublicationRemovesItsIssuesPreviewsAndContents() {
        val catalog = open()
        val db = catalog.openHelper.writableDatabase
        db.execSQL("INSERT INTO publications VALUES (?, ?, ?, ?, ?, ?)", arrayOf("p", "Pub", "magazine", 1, "grid", "{}"))
        db.execSQL(
            "INSERT INTO issues (id, version, name, type, contentLength, publicationDate, isPurchasable, isPurchased, " +
                "purchasedBy, isComingSoon, deleteOnLogout, forceContentPageShareEnabled, contentShareIconDisabled, " +
                "properties, publicationId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf("i", 1, "Issue", "pdf", 10, 0, 0, 0, "", 0, 0, 0, 0, "{}", "p"),
        )
        // The preview points at issue "i" and publication "p". The two contents below hang off the
        // issue and the preview respectively.
        db.execSQL("INSERT INTO preview_issues VALUES (?, ?, ?, ?, ?)", arrayOf("v", 1, 5, "i", "p"))
        db.execSQL("INSERT INTO issue_contents VALUES (?, ?, ?, ?, ?, ?)", arrayOf("c1", "u", 1, "pdf", "i", null))
        db.execSQL("INSERT INTO issue_contents VALUES (?, ?, ?, ?, ?, ?)", arrayOf("c2", "u", 1, "pdf", null, "v"))

        // Only the publication is deleted, and the loop shows that its issues, previews and both
        // contents go with it; the table name serves as each assertion's message.
        db.execSQL("DELETE FROM publications WHERE id = ?", arrayOf("p"))
        for (table in listOf("issues", "preview_issues", "issue_contents")) {
            assertEquals(table, 0, db.count("SELECT count(*) FROM $table"))
        }
        catalog.close()
    }

    @Test
    fun aTableOfAnotherShapeIsReportedWithExpectedAndFound() {
        // The raw Android API creates catalog.db with a one-column publications table before Room
        // ever opens the file.
        context.openOrCreateDatabase("catalog.db", Context.MODE_PRIVATE, null)
            .use { it.execSQL("CREATE TABLE publications (id TEXT NOT NULL PRIMARY KEY)") }
        // The error comes from asking for the writable database, which opens the file, not from
        // build.
        val error = assertThrows(IllegalStateException::class.java) { open().openHelper.writableDatabase }
        // The message names the table with its entity class, then lists the expected and the found
        // shapes.
        assertTrue(error.message, error.message!!.contains(
            "publications(com.raltalor.purple.android.catalog.db.catalog.CatalogPublicationEntity).\n Expected:\n"))
        assertTrue(error.message!!.contains("\n Found:\n"))
    }
}
