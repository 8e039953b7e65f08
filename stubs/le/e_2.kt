// Stand-in for Datadog's InternalLogger interface (dd-sdk-android-core, not served by the registry),
// under its minified name.
package le

interface e_2 {
    fun a(level: Yd.b_2, target: Yd.c_2, message: () -> String, throwable: Throwable?, onlyOnce: Boolean)
}
