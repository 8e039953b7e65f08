package com.branelor.forms.ui.details

import androidx.lifecycle.LifecycleOwner
import app.form.question.QuestionFormAdapter
import app.survey.ui2.QuestionUI
import com.branelor.core.ui.customviews.ExpandableTextView
import flow.collectLatestOnView
import flows.collectOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

// The forms of the helpers RoomsFormsDetailsFragment calls.

/** Collects the latest values while [owner] is started. */
fun <T> Flow<T>.collectLatest(owner: LifecycleOwner, action: suspend (T) -> Unit): Job = collectLatestOnView(owner, action)

/** Collects the values with [owner]'s lifecycle. */
fun <T> Flow<T>.collectOn(owner: LifecycleOwner, action: suspend (T) -> Unit): Job = collectOnLifecycle(owner, action)

/** The description's text, [onToggle] told whether it is expanded each time it is laid out again. */
fun ExpandableTextView.setExpandableText(
    text: CharSequence,
    showMoreLess: Boolean,
    extractUrls: Boolean,
    showEclipses: Boolean,
    onToggle: (Any?, Boolean) -> Unit,
) = setExpandableText(text, showMoreLess, extractUrls, showEclipses) { lines -> onToggle(lines, expanded) }

/** The question at [index] is required and not answered: it is shown in error. */
fun QuestionFormAdapter.onRequiredNotAnsweredQuestion(index: Int) {
    viewModel._questions.update { questions ->
        questions.mapIndexed { i, question: QuestionUI -> if (i == index) question.copy(showError = true) else question }
    }
}
