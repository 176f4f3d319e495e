package deviceid

interface DeviceIdManager
