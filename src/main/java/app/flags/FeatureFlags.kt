package app.flags

import app.state.SettingsStore
import flags.remote.LaunchDarklyFlagsRepository
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The feature flags as read-only properties (RoomsFeatureFlags): local flags are the client's settings
 * kept in the [SettingsStore] (FeatureFlagRepository caches the fetched flags there), read on each access.
 */
class LocalFlags(private val store: SettingsStore) {
    fun localBoolean(key: String): ReadOnlyProperty<Any?, Boolean> =
        ReadOnlyProperty { _, _ -> store.baseUrl[key] as? Boolean ?: false }

    /** A boolean flag the app also sets: read from the store, a new value stored there. */
    fun localBooleanVar(key: String): ReadWriteProperty<Any?, Boolean> = object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = store.baseUrl[key] as? Boolean ?: false
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = store.set(key, value)
    }

    /** An int flag; [type] names the flag's type as the callers write it (`flag(Int, key, default)`). */
    @Suppress("UNUSED_PARAMETER")
    fun flag(type: Int.Companion, key: String, default: Int): ReadOnlyProperty<Any?, Int> =
        ReadOnlyProperty { _, _ -> (store.baseUrl[key] as? Number)?.toInt() ?: default }
}

/**
 * LaunchDarkly's flags, as its client evaluates them: off for a flag it doesn't know. Its client here is a
 * stand-in that fetches none (README): a flag is on only where its test data turns it on.
 */
class RemoteFlags(private val repository: LaunchDarklyFlagsRepository) {
    fun remoteBoolean(key: String): ReadOnlyProperty<Any?, Boolean> = ReadOnlyProperty { _, _ -> repository.ldClient.boolVariation(key, false) }
}

fun SettingsStore.localFlags(): LocalFlags = LocalFlags(this)

fun LaunchDarklyFlagsRepository.remoteFlags(): RemoteFlags = RemoteFlags(this)

/** Caches a flag in the store (`store[key] = value`, as FeatureFlagRepository writes it). */
@Suppress("UNCHECKED_CAST")
operator fun SettingsStore.set(key: String, value: Any?) {
    (baseUrl as MutableMap<String, Any?>)[key] = value
}
