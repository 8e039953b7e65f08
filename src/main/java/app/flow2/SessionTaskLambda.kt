/*
 * Supplies standalone suspend steps for session, organization, status, preference and badge flows.
 * No step shares state with another; each reads what it needs from its arguments. Each writes back
 * by emitting to a collector, logging analytics, selecting in a repository, cancelling a job or
 * updating a state flow.
 */
package app.flow2

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.coroutine.SessionTask
import app.main.BadgeSet
import app.main.MainViewModel
import app.messaging.CountPair
import app.organization.events.OrganizationState
import app.organization.events.OrganizationViewModel
import app.organization.events.SelectOrganization
import app.organization2.ChangeOrganizationParams
import app.session2.MenuRepository
import app.status.DefaultStatus
import app.status.Status
import app.util.resolveId
import data.ScopedJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

public suspend fun runSessionTask(
    repository: MenuRepository,
    task: SessionTask,
) {
    task.invoke(repository.currentSession as Session)
}

public suspend fun changeOrganization(
    viewModel: OrganizationViewModel,
    event: SelectOrganization,
) {
    val analytics = viewModel.analytics
    // The previous id is read before select is called, so the analytics event records both the old
    // and the new organization.
    val previousOrganization = (viewModel.currentState() as OrganizationState).organizationId.toString()
    val selectedOrganization = resolveId(event.organization.id).toString()
    analytics.log(ChangeOrganizationParams(previousOrganization, selectedOrganization, viewModel.origin))
    viewModel.organizationRepository.select(resolveId(event.organization.id))
}

// Emits the first status that differs from the default one, or the default if all match it.
public suspend fun emitFirstStatus(
    collector: FlowCollector<Status>,
    statuses: Array<Status>,
) {
    // An empty array also emits DefaultStatus.
    collector.emit(statuses.firstOrNull { it != DefaultStatus } ?: DefaultStatus)
}

public suspend fun onSessionDataReadError(
    collector: FlowCollector<Preferences>,
    exception: Throwable,
) {
    Log.e("FirebaseSessionsRepo", "Error reading stored session data.", exception)
    // Emitting empty preferences lets the flow go on with no stored values instead of ending with
    // the error.
    collector.emit(emptyPreferences())
}

// Cancels the job of the previous entry and continues with the next one.
public suspend fun replaceJob(
    previous: ScopedJob,
    next: ScopedJob,
): ScopedJob {
    (previous.scope.job as Job).cancel(null)
    return next
}

public suspend fun updateBadges(
    viewModel: MainViewModel,
    index: Int,
    counts: CountPair,
) {
    val first = counts.first
    // update re-runs the lambda if the state changes at the same time, so the copy is built from
    // the latest state. BadgeSet takes counts.second before counts.first.
    viewModel.uiState().update { state ->
        state.copy(badges = BadgeSet(index, counts.second, first))
    }
}
