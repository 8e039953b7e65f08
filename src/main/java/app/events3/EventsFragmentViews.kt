package app.events3

import app.binding.FormQuestionSingleSelectItemBinding
import com.branelor.core.ui.customviews.SectionMaterialToolbar

// The events_fragment views held by the shared binding class (as EventsFragment fills it), under the layout's names.

val FormQuestionSingleSelectItemBinding.toolbar: SectionMaterialToolbar get() = descriptionView as SectionMaterialToolbar
