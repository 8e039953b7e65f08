/*
 * Reads the required timeZone string from a navigation Bundle into TimezoneListFragmentArgs. It
 * throws IllegalArgumentException when the key is absent or holds null.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class TimezoneListFragmentArgs(val timeZone: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimezoneListFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = TimezoneListFragmentArgs::class.java.classLoader
            // A missing key and a key holding null fail with different messages.
            return if (bundle.containsKey("timeZone")) {
                val string = bundle.getString("timeZone")
                if (string != null) TimezoneListFragmentArgs(string)
                else throw IllegalArgumentException("Argument \"timeZone\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"timeZone\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
