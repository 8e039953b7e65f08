/*
 * Runs classworkListLoader with the binding each time the fragment reaches STARTED, and cancels it
 * when the fragment drops below STARTED. The call suspends until the lifecycle is destroyed.
 */
package app.classwork.assignments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.chippewahillsmi.databinding.ClassworkListFragmentBinding as FormQuestionSingleSelectItemBinding // the classwork list's binding
import com.branelor.classwork.ui.ClassworkListFragment

internal suspend fun ClassworkListFragment.repeatOnStartedContinuation(binding: FormQuestionSingleSelectItemBinding) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        classworkListLoader(
            binding
        )
    }
}
