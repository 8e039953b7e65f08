package app.organization.events

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog
import kotlin.coroutines.Continuation

/** The dialog's view model (the activity's, as the dialog's own activityViewModels gives it). */
internal val SchoolsMenuBottomSheetDialog.menuViewModel: SchoolsMenuViewModel
    get() = ViewModelProvider(requireActivity())[SchoolsMenuViewModel::class.java]

/** The schools menu's title: hidden while the schools are loading, shown once they are there. */
class AllSchoolsLabelUpdater(
    private val dialog: SchoolsMenuBottomSheetDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        dialog.bottomSheetBinding.tvAllSchools.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }
}

/** The schools menu's lists follow the schools (a subscription changed, the schools arrived), with the search kept. */
class SubscribeSchoolsListCollector(
    private val dialog: SchoolsMenuBottomSheetDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (List<*>) -> Unit {
    override suspend fun invoke(schools: List<*>) {
        dialog.filterSchools(dialog.bottomSheetBinding.etSearch.text?.toString().orEmpty())
    }
}

/**
 * The subscribe button is shown when subscribing to schools is offered (and the subscribe list is not open);
 * it is animated until the user has tapped it once.
 */
class SchoolsVisibilityCollector(
    private val dialog: SchoolsMenuBottomSheetDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Boolean?) -> Unit {
    override suspend fun invoke(offered: Boolean?) {
        val show = offered == true && !dialog.menuViewModel.visibleState.value
        dialog.bottomSheetBinding.subscribeSchoolsButton.visibility = if (show) View.VISIBLE else View.GONE
        if (show) dialog.startAnimatorIfNeeded()
    }
}
