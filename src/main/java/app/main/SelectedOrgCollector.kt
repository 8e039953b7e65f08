/*
 * Turns a yielded section into a ViewEffect emitted on mainViewModel.pagesMutable. Only the
 * section's presence matters, not its value.
 */
package app.main

import app.chat.model2.ClassesUiState
import com.branelor.app.main.activity.MainActivity

class SelectedOrgCollector(private val activity: MainActivity) : suspend (ClassesUiState) -> Unit {

    override suspend operator fun invoke(classesState: ClassesUiState) {
        if (classesState.consumeSection() != null)
            with(activity) {
                mainViewModel.pagesMutable.emit(ViewEffect)
            }
    }

}
