package app.main

import app.chat.model2.ClassesUiState
import com.branelor.app.main.activity.MainActivity
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog

class SchoolsMenuCollector(private val activity: MainActivity) : suspend (ClassesUiState) -> Unit {

    override suspend operator fun invoke(classesState: ClassesUiState) {
        if (classesState.consumeSection() != null)
            with(activity) {
                SchoolsMenuBottomSheetDialog().apply {
                    section =
                        (sharedViewModel.menuEvents.state.value.section?.name ?: "").lowercase()
                }.show(
                    supportFragmentManager,
                    SchoolsMenuBottomSheetDialog::class.simpleName
                )
            }
    }

}
