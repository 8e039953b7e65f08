package com.branelor.app.main.activity

import actions.TextClickAction
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.attachments.NavigationBackCallback
import c2.I_2
import com.branelor.chippewahillsmi.R
import app.ui.compose.MultiCaseCallback
import app.binding.ContainerBinding
import dagger.hilt.android.AndroidEntryPoint
import factories.UpdateManagerFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.main.AppUpdateStateListener
import main.MainViewModel
import main.UpdateInfoCallback
import app.main.UpdateResultListener
import managers.ManagerFunctions
import androidx.navigation.NavController
import tasks.CallbackExecutors
import app.ui.NotificationsViewModel
import app.ui.PushNotificationPermission
import updates.BreadCrumbAdapter

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val mainViewModelHolder = viewModels<MainViewModel>()
    val mainViewModel get() = mainViewModelHolder.value

    @Inject
    lateinit var sessionManager: ContainerBinding
    private lateinit var navController: NavController
    private lateinit var splashScreenHelper: ManagerFunctions
    private lateinit var appUpdateManager: BreadCrumbAdapter

    private val sharedViewModelHolder = viewModels<NotificationsViewModel>()
    val sharedViewModel get() = sharedViewModelHolder.value

    private val resultLauncher = registerForActivityResult(I_2(6), UpdateResultListener(this))
    private val intentCallback = UpdateResultListener(this)

    private val backCallback = AppUpdateStateListener(this)

    // The same callback instance is passed for both handlers.
    private val navigationListener = MultiCaseCallback(7).let { PushNotificationPermission(this, it, it) }

    private val lifecycleObserver = NavigationBackCallback(11, this)

    private val loginAndEmptyDestinations = listOf(
        R.id.loginFragment,
        R.id.emptyFragment
    )


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            mainViewModel.resetState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
        }
    }

    override fun onResume() {
        super.onResume()

        // The update manager is created lazily on the first resume.
        if (!::appUpdateManager.isInitialized) {
            appUpdateManager = UpdateManagerFactory.create(applicationContext)
        }
        val updateInfoTask = appUpdateManager.requestUpdateInfo()
        updateInfoTask.addListener(CallbackExecutors.MAIN_THREAD, TextClickAction(9, UpdateInfoCallback(this, 0)))

        val viewModel = mainViewModel
        if (viewModel.state.value.refreshOnResume) {
            viewModel.viewModelScope.launch {
            }
        }
    }

    companion object {
        // Sends the app to the background when there is nothing to navigate up to.
        fun moveTaskToBackIfRoot(activity: MainActivity) {
            if (!activity.navController.popBackStack()) {
                activity.moveTaskToBack(true)
            }
        }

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

        val allTopLevelDestinations =
            mainTabDestinations.plus(studentDestinations).plus(notificationCenterDestinations)
    }
}
