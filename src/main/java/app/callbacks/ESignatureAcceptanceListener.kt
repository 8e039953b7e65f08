package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.form.question.QuestionFormAdapter
import app.form.question.QuestionRef
import app.survey.ui2.QuestionUI
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * The "accept" button of a rooms form's e-signature question (kind 12): the form's view model is told which
 * question (and at which position) is to be signed; the details screen then opens the disclosure agreement
 * (app.form.question.QuestionClickCollector reads these QuestionRef events).
 */
class ESignatureAcceptanceListener(
    private val adapter: QuestionFormAdapter,
    private val question: QuestionUI,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = adapter.viewModel
        viewModel.viewModelScope.launch {
            viewModel._events.emit(QuestionRef(question.id, holder.bindingAdapterPosition))
        }
    }
}
