// Stand-in for Amplitude's class-path probe (isClassAvailable of com.amplitude:analytics-android's
// autocapture, not served by the registry): whether a class of that name can be loaded.
package app.analytics.autocapture

fun isClassAvailable(className: String): Boolean = try {
    Class.forName(className)
    true
} catch (e: ClassNotFoundException) {
    false
} catch (e: LinkageError) {
    false
}
