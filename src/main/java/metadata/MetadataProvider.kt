package metadata

/**
 * The app's metadata, handed to web pages; listeners hear of its changes.
 */
interface MetadataProvider {

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /**
     * Declares no callbacks; it only types what add and remove accept.
     */
    interface Listener
}
