package settings

import androidx.navigation.fragment.findNavController
import com.branelor.media.settings.ui.ConsultTermsOfUseFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import navigation.DirectionEvent

// ConsultTermsOfUseFragment: the view model's navigation events, run on the fragment's navigation controller
// (the block of a launch: a suspend function of the CoroutineScope).
class TermsOfUseEventsCollector(
    private val fragment: ConsultTermsOfUseFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.termsViewModel.events.collect { event ->
            val content = event.getContentIfNotHandled() ?: return@collect
            val direction = content.direction
            if (content is DirectionEvent.NavigationDismiss || direction == null) fragment.findNavController().navigateUp()
            else fragment.findNavController().navigate(direction)
        }
    }
}
