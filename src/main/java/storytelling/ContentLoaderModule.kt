package storytelling

import content.ContentDownloader
import content.ContentDownloaderImpl

/**
 * The issue a content loader loads, and how it fetches the content.
 */
class ContentLoaderModule(private val issueId: String, private val publicationId: String, private val pageId: String?) {

    fun provideIssueId(): String = issueId

    fun providePublicationId(): String = publicationId

    /**
     * Null when the loader was given no page.
     */
    fun providePageId(): String? = pageId

    /**
     * Binds the implementation as the interface.
     */
    fun provideContentDownloader(contentDownloader: ContentDownloaderImpl): ContentDownloader = contentDownloader
}
