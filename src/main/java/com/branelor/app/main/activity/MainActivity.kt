/*
 * Hosts the app's main screen as a Hilt-injected activity. On create it turns on edge-to-edge
 * drawing and inflates a ContainerBinding whose root becomes the content view. On every resume it
 * makes sure the Play app update manager exists, asks it for update info with the answer handled
 * on the main thread, and starts a MainViewModel refresh when the model asks for one. Update
 * results come back through UpdateResultListener instances that hold this activity, and an OK
 * result from onActivityResult resets the model's state. The companion object holds lists of
 * navigation destination ids and the back-to-background helper.
 */
package com.branelor.app.main.activity

import actions.TextClickAction
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.attachments.NavigationBackCallback
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult as I_2
import com.branelor.chippewahillsmi.R
import app.ui.compose.MultiCaseCallback
import app.binding.ContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.play.core.appupdate.AppUpdateManagerFactory as UpdateManagerFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.AppUpdateStateListener
import app.main.MainViewModel
import main.UpdateInfoCallback
import app.main.UpdateResultListener
import manager.ManagerFunctions
import androidx.navigation.NavController as L_2
import com.google.android.gms.tasks.TaskExecutors as CallbackExecutors
import app.ui.NotificationsViewModel
import app.ui.PushNotificationPermission
import com.google.android.play.core.appupdate.AppUpdateManager as BreadCrumbAdapter

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * viewModels is a lazy delegate scoped to this activity, so the model is created on first
     * access and survives configuration changes.
     */
    private val mainViewModelHolder = viewModels<MainViewModel>()
    val mainViewModel get() = mainViewModelHolder.value

    lateinit var binding: ContainerBinding
    lateinit var navController: L_2
    private lateinit var splashScreenHelper: ManagerFunctions
    lateinit var appUpdateManager: BreadCrumbAdapter
    /**
     * Reports whether onResume has assigned the update manager yet, so callers can check before
     * reading the lateinit property and avoid an exception.
     */
    val isAppUpdateManagerReady get() = ::appUpdateManager.isInitialized

    private val sharedViewModelHolder = viewModels<NotificationsViewModel>()
    val sharedViewModel get() = sharedViewModelHolder.value

    /**
     * Registering as a field initializer runs at construction, which meets the rule that launchers
     * be registered before the activity is started.
     */
    val resultLauncher = registerForActivityResult(I_2(), UpdateResultListener(this))
    /**
     * This is a separate listener instance from the one registered with the launcher above.
     */
    val intentCallback = UpdateResultListener(this)

    val backCallback = AppUpdateStateListener(this)

    // The same callback instance is passed for both handlers.
    val navigationListener = MultiCaseCallback(7).let { PushNotificationPermission(this, { g -> it(g) }, { g -> it(g) }) }

    val lifecycleObserver = NavigationBackCallback(11, this)

    val loginAndEmptyDestinations = listOf(
        R.id.loginFragment,
        R.id.emptyFragment
    )


    /**
     * Any result other than RESULT_OK, such as cancel, leaves the model untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            mainViewModel.resetState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // The view is inflated against the content frame for layout params, but with attachToRoot
        // false, so setContentView attaches it exactly once.
        setContentView((app.chat2.MultiCaseLambda(4, this).invoke(layoutInflater, findViewById(android.R.id.content), false) as ContainerBinding).root)
    }

    override fun onResume() {
        super.onResume()

        // The update manager is created lazily on the first resume.
        if (!::appUpdateManager.isInitialized) {
            appUpdateManager = UpdateManagerFactory.create(applicationContext)
        }
        // The info is queried again on every resume, so a change in update state shows up after
        // the user returns.
        val updateInfoTask = appUpdateManager.appUpdateInfo
        updateInfoTask.addOnSuccessListener(CallbackExecutors.MAIN_THREAD, TextClickAction(9, UpdateInfoCallback(this, 0)))

        val viewModel = mainViewModel
        // Refreshes only when the model flags it. The coroutine runs in viewModelScope, so it is
        // cancelled only when the model is cleared, not when this activity is recreated.
        if (viewModel.needsRefresh) {
            viewModel.viewModelScope.launch {
                viewModel.refreshOnResume()
            }
        }
    }

    /** The push notification groups sheet was saved (app.chat2.ActionHandler kind 6): the subscriptions are updated. */
    suspend fun onOptionsSelected(allOptions: List<*>, selectedOptions: List<*>, isAllSelected: kotlin.jvm.internal.Ref.BooleanRef, dialog: com.branelor.selectionbottomdialog.SelectionBottomSheetDialog) =
        kotlinx.coroutines.coroutineScope { app.main.SelectionSheetLoader(this@MainActivity, allOptions.filterNotNull(), selectedOptions.filterNotNull(), isAllSelected, dialog)(this) }

    /** Back at the root: the app goes to the background (the main menu's back items, MainMenuActionHandler). */
    fun moveTaskToBackIfRoot() = moveTaskToBackIfRoot(this)

    /** The tabs' navigation host: the app's tabs share the one main navigation host (ActivityTabProvider). */
    fun homeTab() = supportFragmentManager.findFragmentById(R.id.main_nav_host) as androidx.navigation.fragment.NavHostFragment
    /**
     * Both tabs return the same host fragment as homeTab. The cast throws if that id holds no
     * NavHostFragment.
     */
    fun classesTab() = homeTab()
    fun profileTab() = homeTab()

    companion object {
        // Sends the app to the background when there is nothing to navigate up to.
        fun moveTaskToBackIfRoot(activity: MainActivity) {
            // navigateUp returns false when there is no destination to go up to. In that case the
            // whole task is sent back and the activity stays alive. navController must be set
            // before this is called.
            if (!activity.navController.navigateUp()) {
                activity.moveTaskToBack(true)
            }
        }

        // Ids of the main tab screens.
        val mainTabDestinations = listOf(
            R.id.homeFragment,
            R.id.valsaLinFragment,
            R.id.liveFeedFragment,
            R.id.newsFragment,
            R.id.eventsFragment,
            R.id.athleticsFragment,
            R.id.staffFragment,
            R.id.diningFragment,
            R.id.formsV2Fragment,
            R.id.formsFragment,
            R.id.notificationsFragment,
            R.id.pagesFragment,
            R.id.documentsFragment
        )

        val studentDestinations = listOf(
            R.id.loginFragment,
            R.id.classworkListFragment,
            R.id.messagesFragment,
            R.id.streams_fragment,
            R.id.materialsFragment,
            R.id.classInfoFragment,
            R.id.behaviorFragment,
            R.id.roomsFormsFragment
        )

        val notificationCenterDestinations = listOf(
            R.id.messagesNotificationCenterFragment,
            R.id.announcementNotificationCenterFragment

        )

        // Joins the main, student and notification center lists in that order. plus keeps any
        // duplicate ids.
        val allTopLevelDestinations =
            mainTabDestinations.plus(studentDestinations).plus(notificationCenterDestinations)
    }
}
