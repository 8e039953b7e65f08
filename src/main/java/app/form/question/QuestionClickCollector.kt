/*
 * Turns a question event into navigation to the e-signature disclosure screen. It forwards this
 * screen's own form and passes the position as text, so 3 becomes "3".
 */
package app.form.question

import androidx.navigation.fragment.findNavController
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment

class QuestionClickCollector(private val fragment: RoomsFormsDetailsFragment) {
    suspend fun collect(event: QuestionRef) {
        fragment.findNavController().navigate(
            ActionESignatureDisclosureAgreementFragment(
                form = fragment.navArgs.form,
                questionId = event.questionId,
                questionPosition = event.position.toString(),
            )
        )
    }
}
