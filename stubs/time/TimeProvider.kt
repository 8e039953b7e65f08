// Stands in for Firebase Crashlytics' CurrentTimeProvider (firebase-crashlytics is not served; see
// zi/Crashlytics.kt): the clock settings expiry is computed from.
package time

fun interface TimeProvider {
    fun getCurrentTimeMillis(): Long
}
