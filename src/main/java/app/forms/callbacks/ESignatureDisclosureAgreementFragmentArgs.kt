/*
 * Rebuilds the disclosure fragment's navigation arguments from a Bundle. Each of the three keys
 * must be present and hold a non-null value. A missing key or a null value raises
 * IllegalArgumentException naming that argument, so a partly filled Bundle never yields an
 * instance.
 */
package app.forms.callbacks

import android.os.Bundle
import android.os.Parcelable
import com.branelor.media.sytalix.details.models.FormV2UI
import java.io.Serializable

data class ESignatureDisclosureAgreementFragmentArgs(
    val questionId: String,
    val questionPosition: String,
    val form: FormV2UI,
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ESignatureDisclosureAgreementFragmentArgs {
            // Set before any read so that the Parcelable or Serializable form is unmarshalled with
            // the class loader that loaded this class.
            bundle.classLoader = ESignatureDisclosureAgreementFragmentArgs::class.java.classLoader
            val __questionId : String?
            if (bundle.containsKey("questionId")) {
                // getString returns null both for a stored null and for a value of another type,
                // so both cases end in the non-null error.
                __questionId = bundle.getString("questionId")
                if (__questionId == null) {
                    throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionId\" is missing and does not have an android:defaultValue")
            }
            val __questionPosition : String?
            if (bundle.containsKey("questionPosition")) {
                __questionPosition = bundle.getString("questionPosition")
                if (__questionPosition == null) {
                    throw IllegalArgumentException("Argument \"questionPosition\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"questionPosition\" is missing and does not have an android:defaultValue")
            }
            val __form : FormV2UI?
            if (bundle.containsKey("form")) {
                // The check is on the FormV2UI class, not on the stored value, so it gives the
                // same answer on every call; when it fails, the value is never read.
                if (Parcelable::class.java.isAssignableFrom(FormV2UI::class.java) ||
                        Serializable::class.java.isAssignableFrom(FormV2UI::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException
                    // rather than with the argument errors below.
                    __form = bundle.get("form") as FormV2UI?
                } else {
                    throw UnsupportedOperationException(FormV2UI::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__form == null) {
                    throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            }
            return ESignatureDisclosureAgreementFragmentArgs(__questionId, __questionPosition, __form)
        }
    }
}
