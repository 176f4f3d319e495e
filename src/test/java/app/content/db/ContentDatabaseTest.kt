/*
 * Round-trips issues and preview issues through an in-memory Room database on Robolectric.
 * Inserting an id that already exists returns -1 and leaves the stored row unchanged. Updates
 * replace the whole row, and delete matches by the row's key rather than by its other fields.
 */
package app.content.db

import androidx.room.Room
import app.content.model.Issue
import app.content.model.PreviewIssue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentDatabaseTest {
    /**
     * Main-thread queries are allowed so that the DAO calls can run directly in the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ContentDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun issueRoundTripKeepsTheTagAndCategorySets() {
        val dao = db.issueDao
        // One set holds a value with a comma, and the round trip must still keep "a,b" as a single
        // element.
        val issue = Issue("i1", "ext", null, 2, 3, true, 1_000L, 1_700_000_000_000L, 40, false, true, true, false,
            setOf("news", "a,b"), null, "p1", "desc", "Name", "https://t/1.png", "prod")
        assertNotEquals(-1L, dao.insert(issue))
        // The second insert of the same id returns -1, and the find below still shows the first
        // displayName.
        assertEquals(-1L, dao.insert(issue.copy(displayName = "ignored")))
        assertEquals(issue, dao.findById("i1"))

        // Sets tags to null and categories to empty, which checks that null and an empty set read
        // back as different values.
        val updated = issue.copy(tags = null, categories = emptySet(), isPaid = true, productId = null)
        dao.update(updated)
        assertEquals(updated, dao.findById("i1"))
        // Delete still finds the row by its key even though displayName differs from the stored
        // one.
        dao.delete(updated.copy(displayName = "other"))
        assertNull(dao.findById("i1"))
    }

    @Test
    fun previewIssueRoundTrip() {
        val dao = db.previewIssueDao
        val preview = PreviewIssue("v1", "Preview", 1, 8, 2_048L, "p1", "i1")
        assertNotEquals(-1L, dao.insert(preview))
        assertEquals(-1L, dao.insert(preview.copy(version = 9)))
        assertEquals(preview, dao.findById("v1"))

        val updated = preview.copy(displayName = null, version = 2)
        dao.update(updated)
        assertEquals(updated, dao.findById("v1"))
        dao.delete(updated)
        assertNull(dao.findById("v1"))
    }
}
