// Stand-ins for Datadog's entry point pieces (dd-sdk-android-core, not served by the registry), under
// their minified names: a_2 = the Datadog object's log messages, b_2 = the SDK core registry and its
// SHA-256 helper, c_2 = DatadogSite.
package Xd

import java.security.MessageDigest

class a_2 private constructor(private val text: String) : () -> String {
    override fun invoke(): String = text

    companion object {
        @JvmField
        val C = a_2("The Datadog library has already been initialized.")

        @JvmField
        val D = a_2("Cannot create SDK instance ID, stopping SDK initialization.")
    }
}

class b_2 private constructor() {
    /** SdkCoreRegistry: named SDK cores, guarded by the registry itself. */
    class Registry(@JvmField val B: le.e_2) {
        @JvmField
        val C: MutableMap<String, Any?> = LinkedHashMap()
    }

    /** The SHA-256 string hasher used for SDK instance ids. */
    class Hasher {
        fun w(input: String): String? = try {
            MessageDigest.getInstance("SHA-256").digest(input.toByteArray()).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmField
        val a = Registry(Ce.d_2.a)

        @JvmField
        val b = Hasher()

        /** Datadog.getInstance(name): the registered core, or null. */
        @JvmStatic
        fun a(name: String?): Any? = synchronized(a) { a.C[name ?: "_dd.sdk_core.default"] }
    }
}

/** DatadogSite; B is the site's name. */
enum class c_2(@JvmField val B: String) {
    US1("us1"), US3("us3"), US5("us5"), EU1("eu1"), AP1("ap1"), US1_FED("us1_fed")
}
