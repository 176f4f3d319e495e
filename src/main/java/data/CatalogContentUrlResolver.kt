/*
 * Implements ContentUrlResolver and holds the catalog repository, endpoint configuration and
 * content authorizer as private values.
 */
package data

import com.raltalor.purple.android.catalog.graphql.GraphQLCatalogRepository
import content.ContentUrlResolver
import endpoints.EndpointConfig

class CatalogContentUrlResolver(
    private val graphQLCatalogRepository: GraphQLCatalogRepository,
    private val endpointConfig: EndpointConfig,
    private val contentAuthorizer: ContentAuthorizer
) : ContentUrlResolver
