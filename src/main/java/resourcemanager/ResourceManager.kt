package resourcemanager

/**
 * A manager of resource files that tells its listeners when they change.
 */
interface ResourceManager {

    /**
     * Listeners are called when the resource files change.
     */
    interface Listener {

        /**
         * The resource files changed; [reload] asks the listener to read them again.
         */
        fun onResourcesChanged(reload: Boolean)
    }
}
