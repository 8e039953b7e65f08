/*
 * Describes a navigation from the documents screen to the document details screen that carries one
 * document id. The navigation library reads actionId for the destination and arguments for the
 * Bundle handed to the target.
 */
package documents3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

class ActionDocumentsToDocumentDetails(
    public val documentId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_documentsFragment_to_documentDetailsFragment

    /**
     * A new Bundle is built on each read, with the id stored under the key "documentId", so the
     * receiving screen must read that same key.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("documentId", this.documentId)
        return result
    }

    override fun hashCode(): Int = documentId.hashCode()

    /**
     * Equality and hashing rest only on documentId, so two directions carrying the same id compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDocumentsToDocumentDetails) return false
        if (this.documentId != other.documentId) return false
        return true
    }

    override fun toString(): String = "ActionDocumentsFragmentToDocumentDetailsFragment(documentId=${this.documentId})"
}
