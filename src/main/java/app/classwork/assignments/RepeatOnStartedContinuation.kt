package app.classwork.assignments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FormQuestionSingleSelectItemBinding
import com.branelor.classwork.ui.ClassworkListFragment

internal suspend fun ClassworkListFragment.repeatOnStartedContinuation(binding: FormQuestionSingleSelectItemBinding) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        classworkListLoader(
            binding
        )
    }
}
