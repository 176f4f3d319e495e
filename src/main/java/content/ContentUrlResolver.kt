package content

/**
 * Resolves issues' content URLs (the DI graph gives the catalog's).
 */
interface ContentUrlResolver
