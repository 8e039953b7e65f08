/*
 * Sets the documents toolbar's title, subtitle and subtitle click handler for one of two modes,
 * and records a view event for analytics. When isEnabled is true, the title is the materials
 * string, the subtitle is the caller's text, and a section-viewed event is tracked with the
 * current class's room and building. Otherwise the title and subtitle come from the current
 * section and school use cases, and tracking is launched on the view model's scope.
 */
package documents3

import app.binding.FormQuestionSingleSelectItemBinding
import app.analytics.ClassLocationParams
import analytics2.AnalyticsNoProps
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.materials.documents.ui.DocumentsFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ToolbarUpdater(
    private val binding: FormQuestionSingleSelectItemBinding,
    private val fragment: DocumentsFragment
) {
    suspend fun update(isEnabled: Boolean, subtitle: String) {
        if (isEnabled) {
            val view = binding.toolbar as SectionMaterialToolbar
            view.title = fragment.getString(R.string.materials)
            val toolbar = binding.toolbar as SectionMaterialToolbar
            toolbar.subtitle = subtitle
            // ShowSuccessCoroutine gets index 0 here and 1 in the other branch, so one class
            // handles subtitle clicks in both modes.
            toolbar.setOnSubtitleClickListener(ShowSuccessCoroutine(fragment, 0))
            val documentsListViewModel = fragment.viewModel
            // Reads the current class synchronously from the repository's current value; roomLabel
            // is left null in the built params.
            val school = documentsListViewModel.classRepository.currentClass.value.state

            val tracker = ClassLocationParams(
                roomId = school.roomId,
                buildingId = school.buildingId,
                roomLabel = null
            ).build()

            // Tracked directly inside update, so the event is recorded every time update is called
            // with isEnabled true.
            documentsListViewModel.analytics.tracker.track("materials_section_viewed", tracker, AnalyticsNoProps)
        } else {
            val documentsListViewModel = fragment.viewModel
            val view = binding.toolbar as SectionMaterialToolbar
            val section = (documentsListViewModel.currentSectionUseCase.currentSection())
            view.title = section.name
            val toolbar = binding.toolbar as SectionMaterialToolbar
            val school = (documentsListViewModel.currentSchoolUseCase.currentSchool())
            // The subtitle parameter is not used in this branch; the school name replaces it.
            toolbar.subtitle = school.name
            (binding.toolbar as SectionMaterialToolbar).setOnSubtitleClickListener(ShowSuccessCoroutine(fragment, 1))
            // Launched on the view model's scope without being awaited, so update returns before
            // the tracking finishes.
            documentsListViewModel.viewModelScope.launch {
                documentsListViewModel.trackDocumentsViewed()
            }
        }
    }
}
