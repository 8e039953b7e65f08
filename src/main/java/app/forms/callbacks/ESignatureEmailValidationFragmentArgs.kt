/*
 * Rebuilds the e-mail validation fragment's navigation arguments from a Bundle, where formUniqueId
 * must be present and non-null; otherwise IllegalArgumentException is raised and nothing is built.
 */
package app.forms.callbacks

import android.os.Bundle

data class ESignatureEmailValidationFragmentArgs(
    val formUniqueId: String,
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESignatureEmailValidationFragmentArgs {
            bundle.classLoader = ESignatureEmailValidationFragmentArgs::class.java.classLoader
            val __formUniqueId : String?
            if (bundle.containsKey("formUniqueId")) {
                // getString also returns null when the key holds a non-String value, so that case
                // lands in the null error too.
                __formUniqueId = bundle.getString("formUniqueId")
                if (__formUniqueId == null) {
                    throw IllegalArgumentException("Argument \"formUniqueId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formUniqueId\" is missing and does not have an android:defaultValue")
            }
            return ESignatureEmailValidationFragmentArgs(__formUniqueId)
        }
    }
}
