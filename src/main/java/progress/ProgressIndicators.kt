package progress

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.pririlor.ChangeRoomClassViewModel
import com.branelor.pririlor.ClassSelectionCarousel

/**
 * The change-class screen's content in its compiled form (a Composer handed in), as app.forms.callbacks.AppController
 * case 4 recomposes it: [viewModel]'s classes to pick from, a pick selecting that class, and the close button
 * running [onClose] (the same content com.branelor.pririlor.ChangeRoomsClassFragment shows).
 */
object ProgressIndicators {

    @JvmStatic
    fun ProgressIndicator(onClose: () -> Unit, viewModel: ChangeRoomClassViewModel, composer: Composer, changed: Int) =
        P.runComposable(composer, 1_530_301) {
            ClassSelectionCarousel(
                viewModel.classes.collectAsState(initial = emptyList()).value,
                onCarouselItemClick = viewModel::onCarouselClick,
                onClose = onClose,
            )
        }
}
