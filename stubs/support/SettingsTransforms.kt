// Stands in for Firebase Crashlytics' settings model and its JSON transforms (firebase-crashlytics is not
// served; see zi/Crashlytics.kt) as the merged class app.adapter.TaggedAdapter uses them to parse the cached
// settings file. Only the cache lifetime is read; nothing is reported anywhere.
package support

import org.json.JSONObject
import time.TimeProvider

/** Parsed settings: when they expire and how long they may be cached, with the JSON they came from. */
class Settings(@JvmField val expiresAtMillis: Long, @JvmField val cacheDuration: Int, @JvmField val json: JSONObject)

interface SettingsJsonTransform {
    fun buildFromJson(currentTimeProvider: TimeProvider, json: JSONObject): Settings
}

private const val DEFAULT_CACHE_DURATION_SECONDS = 3600

/** The settings of an unknown version: the default cache lifetime. */
class DefaultSettingsTransform(@JvmField val kind: Int) : SettingsJsonTransform {
    override fun buildFromJson(currentTimeProvider: TimeProvider, json: JSONObject): Settings {
        val cacheDuration = DEFAULT_CACHE_DURATION_SECONDS
        return Settings(currentTimeProvider.getCurrentTimeMillis() + cacheDuration * 1000L, cacheDuration, json)
    }
}

/** Version 3 settings: the cache lifetime is the JSON's cache_duration (seconds), or the default. */
class VersionThreeSettingsTransform(@JvmField val kind: Int) : SettingsJsonTransform {
    override fun buildFromJson(currentTimeProvider: TimeProvider, json: JSONObject): Settings {
        val cacheDuration = json.optInt("cache_duration", DEFAULT_CACHE_DURATION_SECONDS)
        val expiresAt = if (json.has("expires_at")) json.getLong("expires_at")
        else currentTimeProvider.getCurrentTimeMillis() + cacheDuration * 1000L
        return Settings(expiresAt, cacheDuration, json)
    }
}
