/*
 * Holds the PurpleContentProvider whose content directory becomes the storytelling engine's base
 * URL.
 */
package storytellingresources

import content.PurpleContentProvider

class ContentResourceResolver(
    val contentFileResolver: PurpleContentProvider
)
