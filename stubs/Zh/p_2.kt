// Stand-in for Guava's com.google.common.collect.CollectPreconditions under its minified name (Zh.p_2; Guava
// is not on the app's classpath): c = checkEntryNotNull, as the generated worker-factory map uses it.
package Zh

object p_2 {
    @JvmStatic
    fun c(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}
