/*
 * Describes a navigation from the documents screen to the document preview screen that carries a
 * whole DocumentOptions object. arguments packs that object into a Bundle under the key
 * "document", as either a Parcelable or a Serializable.
 */
package documents3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.materials.documents.ui.models.DocumentOptions
import java.io.Serializable

class ActionDocumentsToDocumentPreview(
    public val document: DocumentOptions
) : NavDirections {
    override val actionId: Int get() =
            R.id.action_documentsFragment_to_documentPreviewFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made against the class, not the instance, so every call takes the same
        // branch. Parcelable is tried first, so a type that implements both interfaces is stored
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DocumentOptions::class.java)) {
            result.putParcelable("document", this.document as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentOptions::class.java)) {
            result.putSerializable("document", this.document as Serializable)
        } else {
            // Reached only if DocumentOptions implements neither interface; the exception is
            // thrown when arguments is read, not when the direction is constructed.
            throw UnsupportedOperationException(DocumentOptions::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Equality and hashing delegate to DocumentOptions' own equals and hashCode.
     */
    override fun hashCode(): Int = document.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDocumentsToDocumentPreview) return false
        if (this.document != other.document) return false
        return true
    }

    override fun toString(): String =
            "ActionDocumentsFragmentToDocumentPreviewFragment(document=${this.document})"
}
