// Stand-ins for Datadog's InternalLogger.Level / InternalLogger.Target enums and InternalLogger.UNBOUND
// (dd-sdk-android-core, not served by the registry), under their minified names.
package Yd

/** InternalLogger.Companion: the logger used before any SDK instance exists. */
class a_2 private constructor() {
    companion object {
        @JvmField
        val b: le.e_2 = Ce.d_2.a
    }
}

/** InternalLogger.Level. */
enum class b_2 { VERBOSE, DEBUG, INFO, WARN, ERROR }

/** InternalLogger.Target. */
enum class c_2 { USER, MAINTAINER, TELEMETRY }
