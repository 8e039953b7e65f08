/*
 * NavDirections for the action to the e-signature email validation destination; arguments returns
 * a new Bundle holding only formUniqueId.
 */
package app.forms.callbacks

import android.os.Bundle
import com.branelor.chippewahillsmi.R

public data class ActionFormV2DetailsFragmentToESignatureEmailValidationFragment(
    private val formUniqueId: String,
) : androidx.navigation.NavDirections {
    public override val actionId: Int
        get() = R.id.action_formV2DetailsFragment_to_ESignatureEmailValidationFragment

    public override val arguments: Bundle
        get() =
            Bundle().apply {
                // The labeled this is needed because inside apply the receiver is the Bundle.
                putString("formUniqueId", this@ActionFormV2DetailsFragmentToESignatureEmailValidationFragment.formUniqueId)
            }
}
