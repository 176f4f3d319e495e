package deviceid

interface DeviceIdManager {
    val deviceId: String
}
