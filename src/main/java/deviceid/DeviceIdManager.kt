package deviceid

/**
 * The catalog API client and kiosk context depend on this interface, not on an implementation.
 */
interface DeviceIdManager {

    /**
     * The id that the tracking services know this app's user by.
     */
    val userId: String
}
