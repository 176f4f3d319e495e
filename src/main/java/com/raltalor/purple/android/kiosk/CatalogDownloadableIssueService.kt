/*
 * Answers DownloadableIssueService queries by delegating to GraphQLCatalogRepository, with each
 * call switched onto a dispatcher from DispatcherProvider.
 */
package com.raltalor.purple.android.kiosk

import catalogmodel.ReaderIssue
import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import content.DownloadableIssueService
import dispatchers.DispatcherProvider
import issues.Issue
import kotlinx.coroutines.withContext

/**
 * The issues as the catalog lists them.
 */
class CatalogDownloadableIssueService(
    private val graphQLCatalogRepository: GraphQLCatalogRepository,
    private val dispatchers: DispatcherProvider
) : DownloadableIssueService {

    /**
     * Uses the background dispatcher, unlike the other two calls, which use io.
     */
    override suspend fun getIssues(publicationId: String): List<Issue> =
        withContext(dispatchers.background()) { graphQLCatalogRepository.getIssues(publicationId) }

    /**
     * Searches only the locally stored issues; an id not among them yields null rather than an
     * error.
     */
    override suspend fun getPublicationId(issueId: String): String? =
        withContext(dispatchers.io) { graphQLCatalogRepository.getLocalIssues().find { it.id == issueId }?.publicationId }

    /**
     * Returns the repository's result as it is, null included.
     */
    override suspend fun getReaderIssue(issueId: String): ReaderIssue? =
        withContext(dispatchers.io) { graphQLCatalogRepository.getReaderIssue(issueId) }
}
