/*
 * Opens the change-organization graph whenever the classes state yields a section. The section's
 * lowercased enum name is passed as the "source" argument.
 */
package app.main

import android.os.Bundle
import app.chat.model2.ClassesUiState
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R

class ChangeOrgNavigator(private val activity: MainActivity) : suspend (ClassesUiState) -> Unit {

    override suspend operator fun invoke(classesState: ClassesUiState) {
        // If this is null, nothing is navigated.
        val section = classesState.consumeSection()
        if (section != null)
            with(activity) {
                navController.navigate(
                    R.id.change_organization_nav_graph,
                    Bundle().apply { putString("source", (section as Enum<*>).name.lowercase()) },
                    null,
                    null
                )
            }
    }

}
