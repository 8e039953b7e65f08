/*
 * Reacts to the form details screen's observed values, with argNumber deciding what the value is.
 * Lists of entries that carry an adapter index refresh those rows. Any other number treats the
 * value as a Boolean that, when true, opens e-mail validation for the form's unique id.
 */
package app.forms.callbacks

import com.branelor.media.sytalix.details.FormV2DetailsFragment
import androidx.navigation.fragment.findNavController
// The e-mail and phone answers in error (their payloads), the required questions left unanswered (FormClickListener)
import app.forms.callbacks.InvalidEmailQuestionIndex as MessageState
import app.forms.callbacks.InvalidPhoneQuestionIndex as DialogState
import app.forms.callbacks.RequiredQuestion as UploadFileContinuation

class FormV2DetailsObserver(private val fragment: FormV2DetailsFragment, private val argNumber: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (argNumber) {
            0 -> {
                // A null list fails the !! below with NullPointerException.
                val list = it as List<MessageState>?
                list!!.forEach { pm -> fragment.individualFormAdapter.updateItem(pm.index, pm) }
            }

            1 -> {
                val list = it as List<DialogState>?
                list!!.forEach { p -> fragment.individualFormAdapter.updateItem(p.index, p) }
            }

            // Only a redraw is requested here; the entries themselves are not handed to the
            // adapter.
            2 -> {
                val list = it as List<UploadFileContinuation>?
                list!!.forEach { c -> fragment.individualFormAdapter.notifyItemChanged(c.index) }
            }

            else -> if (it as Boolean) {
                fragment.findNavController().navigate(
                    FormV2DetailsToESignatureEmailValidationAction(fragment.args.form.uniqueId)
                )
            }
        }
    }
}
