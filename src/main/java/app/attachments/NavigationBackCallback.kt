/*
 * Handles back presses for many screens in one OnBackPressedCallback, where [type] fixes how
 * [target] is cast and what runs. The two-argument and lambda constructors start enabled and the
 * three-argument one starts disabled; the lambda constructor stores type 6, so the lambda receives
 * this callback. Many branches delegate to the target fragment or its view model. The login branch
 * walks the web view history first, and the main-activity branch chooses between product-specific
 * back handling, switching product, and moving the task to the back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.attachments

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.main.MainActivityCallback
import app.main.MainTabsDestination
import app.main.MaterialsDestination
import app.main.MessagesDestination
import app.main.NotificationCenterDestination
import app.extensions.orZero
import com.branelor.app.main.activity.MainActivity
import com.branelor.attachments.AttachmentViewerFragment
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.TermsOfUseFragment
import com.branelor.chippewahillsmi.R
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.settings.ui.ConsultTermsOfUseFragment
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.ViewAssignmentFragment

// Back press handling for several screens; [type] selects how [target] is handled.
class NavigationBackCallback : OnBackPressedCallback {

    /**
     * A target of the wrong class for its type fails with ClassCastException only when back is
     * pressed, not at construction.
     */
    val type: Int
    val target: Any

    constructor(type: Int, target: Any) : super(true) {
        this.type = type
        this.target = target
    }

    // The extra flag only selects the disabled initial state.
    constructor(type: Int, target: Any, startDisabled: Boolean) : super(false) {
        this.type = type
        this.target = target
    }

    constructor(onBackPressed: (OnBackPressedCallback) -> Unit) : super(true) {
        type = 6
        target = onBackPressed
    }

    override fun handleOnBackPressed() {
        when (type) {
            0 -> (target as AttachmentViewerFragment).handleBackPressed()
            1 -> (target as FormV2DetailsFragment).handleBackPressed()
            2 -> {
                val loginFragment = target as LoginFragment
                // binding must be non-null here, and the web view's own history is used up before
                // the view model sees a back press.
                if (loginFragment.binding!!.webView.canGoBack()) {
                    loginFragment.binding!!.webView.goBack()
                } else {
                    loginFragment.viewModel.onBackPressed()
                    // After the view model handles back, the web view is left on an empty page.
                    loginFragment.binding!!.webView.loadUrl("about:blank")
                }
            }
            // On this screen back logs the user out instead of navigating.
            3 -> (target as TermsOfUseFragment).viewModel.logout()
            4 -> (target as RoomsFormsDetailsFragment).handleBackPressed()
            5 -> {
                val fragmentManager = target as FragmentManager
                // FragmentManager's own back handling (execPendingActions, then pop or hand on to the dispatcher)
                androidx.fragment.app.FragmentBackPress.handle(fragmentManager)
            }
            // Passing this lets the lambda disable or remove the callback it was registered
            // through.
            6 -> (target as (OnBackPressedCallback) -> Unit).invoke(this)
            // Back only asks the view model to update its dirty state, and this branch itself does
            // not navigate.
            7 -> (target as SubmitAssignmentFragment).viewModel.updateDirtyState()
            8 -> (target as ViewAssignmentFragment).viewModel.updateDirtyState()
            9 -> (target as ConsultTermsOfUseFragment).findNavController().navigateUp()
            // Pops the given controller's stack directly, while type 9 navigates up from the
            // fragment's own controller.
            10 -> (target as NavController).popBackStack()
            11 -> {
                val mainActivity = target as MainActivity
                val currentNavDestination = mainActivity.navController.currentDestination
                // With no current destination, orZero makes the id 0.
                val currentDestinationId = currentNavDestination?.id.orZero()
                val currentProduct = mainActivity.mainViewModel.uiState.value.currentProduct

                if (currentProduct == MaterialsDestination) {
                    // The grandparent graph is checked so that screens nested two graphs below
                    // materials_nav_graph also count as materials screens.
                    val currentRootDestination = currentNavDestination?.parent?.parent
                    // Because && binds tighter than ||, the test is a student destination, or a
                    // grandparent of materials_nav_graph while the product is a
                    // MaterialsDestination.
                    if (MainActivity.studentDestinations.contains(currentDestinationId) ||
                        currentRootDestination != null &&
                        currentRootDestination.id == R.id.materials_nav_graph &&
                        mainActivity.mainViewModel.uiState.value.currentProduct is MaterialsDestination
                    ) {
                        mainActivity.mainViewModel.onMaterialsBack(MainActivityCallback(mainActivity, 1))
                        // Returning here keeps the main-tab and fallback branches from also
                        // running.
                        return
                    }
                }

                // Example: on MainTabsDestination at a destination outside mainTabDestinations, no
                // branch matches and the task is moved back.
                if (currentProduct == MainTabsDestination && MainActivity.mainTabDestinations.contains(currentDestinationId)) {
                    mainActivity.mainViewModel.onMainTabsBack(MainActivityCallback(mainActivity, 2))
                } else if ((currentProduct == NotificationCenterDestination || currentProduct == MessagesDestination) &&
                    MainActivity.notificationCenterDestinations.contains(currentDestinationId)
                ) {
                    // From the notification center or messages, back switches the product to
                    // materials.
                    mainActivity.mainViewModel.selectProduct(MaterialsDestination, null)
                } else {
                    MainActivity.moveTaskToBackIfRoot(mainActivity)
                }
            }
            else -> {
                val documentsFragment = target as DocumentsFragment
                val searchItem = documentsFragment.searchItem
                // An expanded search view is collapsed, but backPressed still runs on the same
                // press.
                if (searchItem != null && searchItem.isActionViewExpanded) {
                    documentsFragment.searchItem?.collapseActionView()
                }
                documentsFragment.viewModel.backPressed()
            }
        }
    }
}
