package announcement.center

import android.support.v4.media.session.a_2
import android.view.View
import app.binding.StudentNotesFragmentBinding
import com.branelor.notification.center.ui.announcements.AnnouncementNotificationCenterFragment
import util.CountChecks
import app.coroutine2.S_2
import app.coroutine2.T_2
import androidx.paging.LoadState.NotLoading as U_2
import app.coroutine2.y_2

class ListVisibilityCoroutine(
    val binding: StudentNotesFragmentBinding,
    val fragment: AnnouncementNotificationCenterFragment,
) : suspend (y_2) -> Unit {

    override suspend fun invoke(loadStates: y_2) {
        val listView = binding.rvAnnouncements
        // The list is shown only when refresh is NotLoading and the check on the adapter's count
        // passes.
        val isNotLoading = loadStates.refresh is U_2
        listView.visibility = if (isNotLoading && a_2.A(fragment.adapter.a()))
            View.VISIBLE
        else
            View.GONE

        val cardView = binding.progressView.root
        // The card and the spinner read loadStates.a, not refresh, so they can disagree with the
        // list.
        val refreshState = loadStates.a
        // Shown on a finished load whose count check passes, or on an S_2 state.
        val isEmptyOrError = (refreshState is U_2 && CountChecks.isEmptyCount(fragment.adapter.a())) ||
            refreshState is S_2
        cardView.visibility = if (isEmptyOrError) View.VISIBLE else View.GONE

        val loadingView = binding.wlpProgressList
        val isLoadingState = refreshState is T_2
        loadingView.visibility = if (isLoadingState) View.VISIBLE else View.GONE
    }
}
