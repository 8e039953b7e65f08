package app.model

/** This device as the school's server registered it for push notifications; [deviceId] 0 until registered. */
data class CachedDevice(val deviceId: Long = 0L)
