/*
 * Collects the view model's section flow with collectLatest, handing each section to a
 * FormsEventCollector; a newer section cancels handling of one still suspended.
 */
package app.callbacks

import app.binding.ContentCardBinding
import com.branelor.media.forms.ui.FormsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FormsLoadCollector(
    val view: ContentCardBinding,
    val fragment: FormsFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(viewLifecycleOwner: CoroutineScope) {
        fragment.viewModel.sectionFlow.collectLatest(
            FormsEventCollector(view, fragment)
        )
    }
}
