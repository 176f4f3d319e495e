package metadata

/**
 * Gives the metadata of what is shown, and tells its listeners.
 */
interface MetadataProvider {

    interface Listener

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)
}
