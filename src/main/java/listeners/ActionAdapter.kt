package listeners

import app.ui.NewsSection
import com.branelor.media.sytalix.ui.FormsV2ListFragment

/**
 * The app's int-keyed click lambda group under the name the release build left. Id 23 is the forms list toolbar's
 * subtitle (the school) clicked (FormsSubtitleLambda): the main view model opens the school picker, as the toolbar's
 * navigation icon does (FormsV2ListFragment).
 */
class ActionAdapter(private val id: Int, private val target: Any?) : () -> Unit {
    override fun invoke() = when (id) {
        23 -> (target as FormsV2ListFragment).formsViewModel.setSource(NewsSection.TOP_HEADER)
        else -> throw IllegalArgumentException("ActionAdapter: no lambda with id $id")
    }
}
