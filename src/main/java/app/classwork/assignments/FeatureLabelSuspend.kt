/*
 * Picks a value by index i from three untyped inputs. Indices 0 and 1 build the class title from
 * auth, ward and class state; guardians get the ward's first name before it, so a missing ward
 * gives " | " followed by the class name. Any other index returns a string resource for the
 * feature area. For example, an empty sectionId with badges present gives the select-a-class text.
 */
package app.classwork.assignments

import app.chat.model2.ClassesUiState
import app.coroutines.LazyHolder
import app.model2.AuthUser
import app.model3.Ward
import app.schedule.ClassInfo
import app.serialization.unwrap
import com.branelor.chippewahillsmi.R

internal suspend fun ClassworkViewModel.featureLabelSuspend(i: Int, a: Any?, x: Any?, y: Any?) = when (i) {
    // Class title, prefixed with the ward's name for guardians
    0, 1 -> {
        val auth = a as LazyHolder?
        val ward = x as LazyHolder?
        val classes = y as ClassesUiState

        val currentClass = classes.data

        if ((auth.unwrap() as AuthUser?)?.isGuardian() == true) {
            buildString {
                val currentWard = ward.unwrap() as Ward?

                append("${currentWard?.firstName ?: ""} | ${currentClass.className}")

            }
        } else {
            currentClass.className
        }
    }

    // Message resource for the feature list, or 0 for none
    else -> {
        val currentClass = a as ClassInfo
        val badgeUiState = x as List<*>
        val badgeSubscriptions = y as List<*>

        when {
            // Checked first, so an empty sectionId with badges present wins over the loading case.
            currentClass.sectionId.isEmpty() && badgeUiState.isNotEmpty() -> R.string.text_select_a_class_to_view_features

            badgeUiState.isNotEmpty() && badgeSubscriptions.isEmpty() ->R.string.text_loading_features
            else -> 0
        }
    }
}
