package settings

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.views.ListScreenBinding
import app.callbacks.FeedRenderer
import app.settings.cvMissingNotifications
import app.settings.tvTimezone
import app.ui.showStatusSnackbarWithAction
import com.branelor.media.settings.ui.NotificationsSettingsFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The notification settings screen's collectors (NotificationsSettingsFragment.onViewCreated). The view model is
// the activity's, so it outlives the screen: what the screen shows is read again each time it comes back.

/** The view model's navigation events (the cards' clicks), followed on the fragment's navigation controller once. */
typealias ActionsCollector = app.events3.SliderTouchListener

/** The user's time zone, on the time zone card. */
class UiStateCollector(
    private val binding: ListScreenBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") fragment: NotificationsSettingsFragment,
) : suspend (String) -> Unit {
    override suspend fun invoke(timeZone: String) {
        binding.tvTimezone.text = timeZone
    }
}

/**
 * Each time the screen is resumed (back from the system's settings, where the user may have turned the app's
 * notifications on or off), the missing notifications card shows whether they are off.
 */
class BindingCollectorJob(
    private val binding: ListScreenBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: NotificationsSettingsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val enabled = NotificationManagerCompat.from(fragment.requireContext()).areNotificationsEnabled()
            binding.cvMissingNotifications.visibility = if (enabled) View.GONE else View.VISIBLE
        }
    }
}

/**
 * Each time the screen is resumed, the push notification groups card's text is given again (the number of groups,
 * or "not enabled" while the system's notifications are off: FeedRenderer 26).
 */
class BindingObserverJob(
    private val binding: ListScreenBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: NotificationsSettingsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val groups = fragment.viewModel.groups.value ?: return@repeatOnLifecycle
            FeedRenderer(26, binding, fragment).invoke(groups)
        }
    }
}

/** The view model's SMS errors (a phone number invalid or already used), each shown in a snackbar. */
class BindingSyncJob(
    private val binding: ListScreenBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: NotificationsSettingsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.smsError.collect { error ->
            if (error != null) binding.getRoot().showStatusSnackbarWithAction(error, isFailure = true)
        }
    }
}

/** The notification groups are loaded again when the screen opens (the view model, the activity's, loaded them once). */
class FragmentCollectorJob(
    private val fragment: NotificationsSettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.groups.value = fragment.viewModel.loadSubscriptions()
    }
}
