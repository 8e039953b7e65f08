/*
 * Reselects the class saved under the preference key, falling back to the first loaded class, or
 * null if none are loaded.
 */
package app.classes

internal suspend fun selectLastClass(viewModel: ClassesViewModel) {
    val lastClassId = viewModel.preferences.getStringOrDefault("last_selected_class", null)
    val classToSelect = viewModel.classesFlow.value.firstOrNull { it.sectionId == lastClassId }
        ?: viewModel.classesFlow.value.firstOrNull()
    viewModel.updateSelectedClass(classToSelect)
}
