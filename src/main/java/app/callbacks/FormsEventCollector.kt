/*
 * Handles each emitted section. Only FORMS sections act: they expand the app bar, show the section
 * name in the footer and ask the view model to load the section's forms.
 */
package app.callbacks

import app.binding.ContentCardBinding
import com.branelor.media.forms.ui.FormsFragment
import school.FeedSectionType
import school.Section

class FormsEventCollector(
    val view: ContentCardBinding,
    val fragment: FormsFragment
) : suspend (Section) -> Unit {

    override suspend fun invoke(section: Section) {
        if (section.type == FeedSectionType.FORMS) {
            (view.tertiaryButton as com.google.android.material.appbar.AppBarLayout).setExpanded(true)
            (view.footerView as android.widget.TextView).setText(section.name)
            fragment.viewModel.loadUrl(section.forms)
        }
    }
}
