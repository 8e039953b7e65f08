package app.main

import app.chat.model2.ClassesUiState
import com.branelor.app.main.activity.MainActivity
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog

class SchoolsMenuCollector(private val activity: MainActivity) : suspend (ClassesUiState) -> Unit {

    override suspend operator fun invoke(classesState: ClassesUiState) {
        // The request carries the section (the screen) that opens the menu: its name is the menu's source.
        val section = classesState.consumeSection() as Enum<*>?
        if (section != null)
            with(activity) {
                SchoolsMenuBottomSheetDialog().apply {
                    source =
                        section.name.lowercase()
                }.show(
                    supportFragmentManager,
                    SchoolsMenuBottomSheetDialog::class.simpleName
                )
            }
    }

}
