/*
 * Navigation arguments for the document details screen, carrying only the document id and rebuilt
 * from a Bundle.
 */
package documents3

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentDetailsFragmentArgs(
    val documentId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentDetailsFragmentArgs {
            bundle.setClassLoader(DocumentDetailsFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("documentId")) { "Required argument \"documentId\" is missing and does not have an android:defaultValue" }
            // A missing key fails the require above; a present but null or non-String value fails
            // here, both with IllegalArgumentException.
            val documentId = bundle["documentId"] as? String
                ?: throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
            return DocumentDetailsFragmentArgs(documentId)
        }
    }
}
