/*
 * Reacts to each main screen state. Once the splash screen is gone, it starts an app update check,
 * carries out any pending section navigation and opens one-shot screens. The media FAB visibility
 * is updated on every state, splash or not. Pending navigation is cleared in the view model's
 * screen state before navigating, so the same target is not taken again by a later state. Update
 * results arrive through task listeners on the main thread.
 */
package app.main

import com.branelor.app.main.activity.MainActivity
import com.branelor.auth.login.ui.TranslationsOnboardingDialogFragment
import com.branelor.chippewahillsmi.R
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavOptions
import actions.TextClickAction
import com.google.android.gms.tasks.TaskExecutors
import main.UpdateInfoCallback
import app.serialization.ResultUtils
import app.utils.AppLogger
import app.utils.orTrue
import app.extensions.orZero
import kotlinx.coroutines.flow.update

class StartupChecks(
    private val activity: MainActivity,
) : suspend (app.main.State) -> Unit {
    override suspend operator fun invoke(state: app.main.State) {
        if (!state.isSplashScreenVisible) {
            checkForUpdates()
        }

        handleMediaFab(state)
        handlePendingNavigation(state)
        handlePendingDialogs(state)
    }

    private fun checkForUpdates() {
        AppLogger.log("Check Update: Start Check")

        // The update manager is created only when the activity reports it isn't ready, and later
        // checks reuse it.
        if (!activity.isAppUpdateManagerReady) {
            activity.appUpdateManager = ResultUtils.createAppUpdateManager(activity.applicationContext)
        }

        val updateInfoTask = activity.appUpdateManager.appUpdateInfo

        // Both listeners run on the main thread, and a failure is only logged.
        updateInfoTask.addOnFailureListener(TaskExecutors.MAIN_THREAD) { AppLogger.log("Check Update: failed ${it.message}") }
        updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, TextClickAction(9, UpdateInfoCallback(activity, 0)))
    }

    private fun handleMediaFab(state: app.main.State) {
        activity.sharedViewModel.isMediaFabVisible.value =
            state.currentProduct is app.main.MaterialsDestination
    }

    private fun handlePendingNavigation(state: app.main.State) {
        if (state.isSplashScreenVisible) return

        val destination = state.sectionToNavigate
        if (destination != null) {
            // Rooms sections other than their login screen need a logged-in rooms user. Any other
            // target passes, and a blocked one is left pending for a later state.
            val isRoomsDestination = destination.sectionType == app.main.SectionGroup.ROOMS &&
                    destination.type != app.main.SectionKind.LOGIN
            val isRoomsAccessible = state.isRoomsUserLoggedIn

            if (!isRoomsDestination || isRoomsAccessible) {
                activity.mainViewModel.screenState.update {
                    it.copy(
                        sectionToNavigate = null
                    )
                }

                // When push content is pending, a rooms target is tagged by putting a ui_source
                // entry in its bundle, if the bundle exists.
                if (activity.mainViewModel.hasPendingPushContent() &&
                    isRoomsDestination &&
                    destination.type != app.main.SectionKind.LOGIN
                ) {
                    destination.appBundle?.putString("ui_source", "push_notification")
                }

                // With no current destination, the id becomes 0 through orZero.
                val currentDestinationId = activity.navController.currentDestination?.id.orZero()
                // If the current screen is a login or empty destination, it is popped as well.
                // Otherwise popping runs up to the graph's root, which is kept.
                val shouldPopUpToCurrent = currentDestinationId in activity.loginAndEmptyDestinations
                val popUpTo =
                    if (shouldPopUpToCurrent) currentDestinationId else activity.navController.graph.id
                val inclusive = shouldPopUpToCurrent

                // already on the sign-in screen (its access checks signed the user out): it stays, with its notice
                if (destination.type == app.main.SectionKind.LOGIN && currentDestinationId == com.branelor.chippewahillsmi.R.id.loginFragment) return
                activity.navController.navigate(
                    destination.type.destinationId,
                    destination.appBundle,
                    NavOptions.Builder()
                        .setPopUpTo(popUpTo, inclusive, inclusive)
                        .build(),
                    null
                )
            }
        }
    }

    private fun handlePendingDialogs(state: app.main.State) {
        if (state.isSplashScreenVisible) return

        // Each flag is an event consumed here, so each request opens its screen once.
        if (state.showTermsOfUse.getContentIfNotHandled() != null) {
            activity.navController.navigate(R.id.termsOfUseFragment, null, null, null)
        }

        if (state.showTranslationsPicker.getContentIfNotHandled() != null) {
            val fm = activity.supportFragmentManager
            val tag = TranslationsOnboardingDialogFragment::class.java.simpleName

            val existing = fm.findFragmentByTag(tag)

            // The picker is shown when no fragment has this tag, or when one with the tag exists
            // but isn't added.
            if ((existing?.let { !it.isAdded }).orTrue()) {
                TranslationsOnboardingDialogFragment().apply {
                    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme)
                }.show(fm, tag)
            }
        }
    }
}
