package app.classwork.assignments

import app.common.value
import com.branelor.chippewahillsmi.R

internal suspend fun ClassworkViewModel.featureLabelSuspend(i: Int, a: Any?, x: Any?, y: Any?) = when (i) {
    // Class title, prefixed with the ward's name for guardians
    0, 1 -> {
        val auth = a as LazyHolder<AuthUser>?
        val ward = x as LazyHolder<Ward>?
        val classes = y as ClassesUiState<ClassInfo>

        val currentClass = classes.a

        if (auth.value()?.isGuardian() == true) {
            buildString {
                val currentWard = ward.value()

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
            currentClass.sectionId.isEmpty() && badgeUiState.isNotEmpty() -> R.string.text_select_a_class_to_view_features

            badgeUiState.isNotEmpty() && badgeSubscriptions.isEmpty() ->R.string.text_loading_features
            else -> 0
        }
    }
}
