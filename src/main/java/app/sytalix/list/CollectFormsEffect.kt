/*
 * Keeps the subtitle in step with the current school; it is empty when the fragment has no lambda
 * or the lambda returns null.
 */
package app.sytalix.list

import app.sytalix.binding.FragmentFormsV2Binding
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FragmentFormsV2Binding.collectFormsEffect(fragment: FormsV2ListFragment) {
    fragment.listViewModel.currentSchool.collectLatest {
        textViewSubtitle.text = fragment.getFormsSubtitleLambda()?.invoke(it) ?: ""
    }
}
