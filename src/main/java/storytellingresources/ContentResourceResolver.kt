package storytellingresources

import content.PurpleContentProvider

class ContentResourceResolver(
    private val contentFileResolver: PurpleContentProvider
)
