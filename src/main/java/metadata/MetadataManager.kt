package metadata

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app-wide [MetadataProvider] that screens register with while they are started.
 */
class MetadataManager : MetadataProvider {

    /**
     * Copy-on-write, so listeners can be added or removed while another thread iterates the set.
     * Adding the same listener twice keeps one entry.
     */
    private val listeners = CopyOnWriteArraySet<MetadataProvider.Listener>()

    override fun addListener(listener: MetadataProvider.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: MetadataProvider.Listener) {
        listeners.remove(listener)
    }
}
