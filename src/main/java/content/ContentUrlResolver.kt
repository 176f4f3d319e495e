/*
 * Declares no members; CatalogContentUrlResolver implements it, and CatalogModule exposes it.
 */
package content

interface ContentUrlResolver
