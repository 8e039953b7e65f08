/*
 * Runs one of five behaviours picked by caseId, and each behaviour casts the three arguments and
 * the captured value to the types it needs. Case 0 navigates from a ComposeView to a thread with
 * the chosen participants. Case 1 wraps three strings in a SelectClassWardParticipant and passes
 * it to a callback. Case 2 hands a Throwable to a FeedRenderer, and case 3 releases a semaphore.
 * Any other id inflates the main activity layout and wires the MainActivity around the new
 * binding. A caseId paired with the wrong captured value or wrong argument types fails at the
 * first cast, not when the object is built.
 */
package app.chat2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.branelor.app.main.activity.MainActivity
import com.branelor.chippewahillsmi.R
import com.google.android.material.button.MaterialButton
import app.binding.ContainerBinding
import app.main.SelectedOrgCollector
import app.main.ChangeOrgNavigator
import app.main.SourceNavigationCollector
import app.main.SchoolsMenuCollector
import app.main.StartupChecks
import app.main.ViewEffectLogger
import app.main.PushNotificationSelector
import app.ui.PushNotificationPermission
import app.main.NavigationDestinationListener
import app.main.UpdateClickListener
import app.main.MainActivityHandler
import app.callbacks.LambdaAdapter
import app.callbacks.FeedRenderer

/**
 * captured must match caseId: a ComposeView, a callback, a FeedRenderer, a Semaphore or a
 * MainActivity. Nothing checks the pairing until invoke runs.
 */
class MultiCaseLambda(
    val caseId: Int,
    val captured: Any?,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseId) {
            0 -> {
                val participants = p1 as List<String>
                val wardId = p2 as String
                val classRoomId = p3 as String
                val viewToFindNavController = captured as ComposeView
                // The navigation arguments take classRoomId from p3 first, then wardId from p2,
                // then the participants array in list order.
                viewToFindNavController.findNavController().navigate(
                    ParticipantSelectorToThreadArgs(
                        classRoomId,
                        wardId,
                        participants.toTypedArray()
                    )
                )
                Unit
            }
            1 -> {
                val classRoom = p1 as String
                // Only the audience may be null here; a null p1 or p3 fails its cast before the
                // callback is called.
                val participantAudience = p2 as String?
                val userId = p3 as String
                val callback = captured as (SelectClassWardParticipant) -> Any?

                callback.invoke(
                    SelectClassWardParticipant(
                        classRoom,
                        participantAudience,
                        userId
                    )
                )
                // Case 1 returns Unit whatever the callback returned.
                Unit
            }
            2 -> {
                val exception = p1 as Throwable
                val homeInfo = captured as FeedRenderer

                homeInfo.invoke(exception)
                // The renderer's own result is dropped; case 2 always returns Unit.
                Unit
            }
            3 -> {
                val lock = captured as kotlinx.coroutines.sync.Semaphore // mm.h_2: the semaphore whose onCancellationRelease this is
                // Gives one permit back to the captured semaphore so that another waiter can
                // acquire it.
                lock.release()
                Unit
            }
            else -> {
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup
                val root = p3 as Boolean
                // The layout is inflated without attaching it, and it is added to parent only when
                // root is true. Either way the view is then treated as the ConstraintLayout root
                // of the binding.
                val view: View = inflater.inflate(R.layout.main_activity, parent, false)
                if (root) {
                    parent.addView(view)
                }
                val rootView = view as ConstraintLayout
                // Id of the view that is reported when a required child is missing
                var missingId = R.id.main_nav_host
                // Checks the three required children in order and advances missingId before each
                // lookup, so the first null child names the error. For example, if main_nav_host
                // is present but override_settings is null, the exception names override_settings.
                if ((com.bumptech.glide.c_2.t(R.id.main_nav_host, view) as FragmentContainerView?) != null) {
                    missingId = R.id.override_settings
                    val overrideSettings = com.bumptech.glide.c_2.t(R.id.override_settings, view) as MaterialButton?
                    if (overrideSettings != null) {
                        missingId = R.id.progress_update
                        val progressUpdate = com.bumptech.glide.c_2.t(R.id.progress_update, view) as ProgressBar?
                        if (progressUpdate != null) {
                            val containerBinding = ContainerBinding(rootView, overrideSettings, progressUpdate, 9)
                            // The captured value must be the MainActivity from here on. binding is
                            // assigned first because later steps read fragment.binding.
                            val fragment = captured as MainActivity
                            fragment.binding = containerBinding
                            // A nav host fragment must already be registered under main_nav_host;
                            // a null result fails the cast to NavHostFragment.
                            val navHostFragment = fragment.supportFragmentManager.findFragmentById(R.id.main_nav_host)
                            fragment.navController = (navHostFragment as NavHostFragment).navController
                            // The back-press callback is registered with the activity as its
                            // lifecycle owner.
                            fragment.onBackPressedDispatcher.addCallback(fragment, fragment.lifecycleObserver)
                            fragment.lifecycle.addObserver(fragment.navigationListener)
                            fragment.window.setBackgroundDrawable(null)
                            val overrideSettingsButton = fragment.binding.overrideSettings as MaterialButton
                            fragment.mainViewModel
                            // The override button starts hidden; its click listener is still
                            // attached at the end of setup.
                            overrideSettingsButton.visibility = View.GONE
                            // Each of these calls passes one source from the shared or main view
                            // model, the activity, a handler object built around the activity, and
                            // 6. They run in the order written.
                            android.support.v4.media.session.c_2.X(
                                fragment.sharedViewModel.selectedOrganization,
                                fragment,
                                SelectedOrgCollector(fragment),
                                6
                            )
                            android.support.v4.media.session.c_2.X(
                                fragment.sharedViewModel.changeOrganization,
                                fragment,
                                ChangeOrgNavigator(fragment),
                                6
                            )
                            android.support.v4.media.session.c_2.X(
                                fragment.sharedViewModel.sourceNavigation,
                                fragment,
                                SourceNavigationCollector(fragment),
                                6
                            )
                            android.support.v4.media.session.c_2.X(
                                fragment.sharedViewModel.schoolsMenu,
                                fragment,
                                SchoolsMenuCollector(fragment),
                                6
                            )
                            android.support.v4.media.session.c_2.X(
                                fragment.mainViewModel.startupChecks(),
                                fragment,
                                StartupChecks(fragment),
                                6
                            )
                            android.support.v4.media.session.c_2.X(
                                fragment.sharedViewModel.viewEffects,
                                fragment,
                                ViewEffectLogger(fragment),
                                6
                            )
                            // This must come after navController is assigned above, or the
                            // listener would be added to the wrong controller.
                            fragment.navController.addOnDestinationChangedListener(
                                NavigationDestinationListener(fragment)
                            )
                            android.support.v4.media.session.c_2.X(
                                fragment.mainViewModel.pushNotificationSelection,
                                fragment,
                                PushNotificationSelector(fragment),
                                6
                            )
                            android.support.v4.media.session.c_2.X(
                                fragment.sharedViewModel.pushNotificationPermission,
                                fragment,
                                app.main.PushNotificationPermissionCollector(fragment),
                                6
                            )
                            // Navigation events are observed with the activity as the owner,
                            // through a LambdaAdapter around a MainActivityHandler.
                            fragment.mainViewModel.navigationEvents.observe(
                                fragment,
                                LambdaAdapter(MainActivityHandler(fragment, 2))
                            )
                            app.main.MainMenus(fragment).start()
                            (fragment.binding.overrideSettings as MaterialButton).setOnClickListener(
                                UpdateClickListener(fragment, 1)
                            )
                            // The binding is returned only when all three required children were
                            // found.
                            return containerBinding
                        }
                    }
                }
                // Reached only when a required child was null. getResourceName turns missingId
                // into its full resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
