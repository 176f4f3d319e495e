/*
 * Data source for a storytelling presenter: the presenter, plus suspending loads of the issue,
 * content and preview bitmap, each of which may be null.
 */
package app.storytelling

import android.graphics.Bitmap
import com.raltalor.purple.android.commons.bundle.Content
import com.raltalor.purple.android.presenter.ContentPresenter
import app.content.model.Issue

interface StorytellingContentSource {

    val presenter: ContentPresenter

    suspend fun loadIssue(): Issue?

    suspend fun loadContent(): Content?

    suspend fun loadPreviewBitmap(): Bitmap?
}
