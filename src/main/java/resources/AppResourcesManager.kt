package resources

/**
 * The app's downloadable resources, as the rest of the app sees them.
 */
interface AppResourcesManager
