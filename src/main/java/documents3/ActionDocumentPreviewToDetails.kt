/*
 * Describes the navigation step from the document preview to the document details screen, carrying
 * the chosen document's id; the navigation library reads actionId to pick the route and builds the
 * destination's arguments from the arguments bundle.
 */
package documents3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R

public data class ActionDocumentPreviewToDetails(
    public val documentId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_documentPreviewFragment_to_documentDetailsFragment

    override val arguments: Bundle
        get() {
            val arg = Bundle()
            arg.putString("documentId", documentId)
            return arg
        }

    override fun toString(): String =
        "ActionDocumentPreviewFragmentToDocumentDetailsFragment(documentId=" + documentId + ")"
}
