package app.model

/** The notification device as the app caches it: its id on the school's server (0 until it is registered). */
data class CachedDevice(val deviceId: Long)
