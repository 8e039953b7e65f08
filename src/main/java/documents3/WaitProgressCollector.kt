/*
 * Mirrors the ViewState inside a ClassesUiState onto the wait-progress view: the view is shown
 * while loading and gone otherwise, and its text is set to the state's label.
 */
package documents3

import android.view.View
import app.binding.FormQuestionSingleSelectItemBinding
import app.chat.model2.ClassesUiState
import com.branelor.core.ui.ViewState
import com.branelor.core.ui.customviews.WaitProgress

class WaitProgressCollector(
    private val binding: FormQuestionSingleSelectItemBinding
) {
    fun emit(stateResult: ClassesUiState) {
        // The cast requires state to hold a ViewState; any other value throws a
        // ClassCastException.
        val state = stateResult.state as ViewState

        val waitProgress = binding.questionsCounter as WaitProgress
        waitProgress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // The label is written on every emit, including when the view has just been hidden.
        waitProgress.text = state.label
    }
}
