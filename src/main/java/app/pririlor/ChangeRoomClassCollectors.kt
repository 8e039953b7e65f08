package app.pririlor

import app.model2.AuthUser
import app.model3.Ward
import app.serialization.ResultUtils
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs an event's registered handler (a merged suspend lambda) with the state setter, under the view model's mutex. */
class HandlerCollector(
    private val viewModel: ChangeRoomClassViewModel,
    private val handler: Function3<Any?, Any?, Any?, Any?>
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        viewModel.mutex.withLock {
            suspendCoroutineUninterceptedOrReturn<Any?> { handler.invoke(event, viewModel::emit, it) }
        }
    }
}

// The collectors of ChangeRoomClassViewModel's on<E> registrations
typealias SelectWardCollector = HandlerCollector
typealias ConfirmClassCollector = HandlerCollector
typealias ChangeWardCollector = HandlerCollector
typealias RetryCollector = HandlerCollector
typealias DismissCollector = HandlerCollector

/** Each current class of the classes repository becomes a ChangeCurrentClass event. */
class CurrentClassUpdate(private val viewModel: ChangeRoomClassViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) =
        viewModel.dispatch(ChangeCurrentClass((value as app.chat.model2.ClassesUiState).classInfo as app.schedule.ClassInfo?))
}

/** Each signed-in user (an outcome) becomes an InitializeUser event. */
class CurrentUserUpdate(private val viewModel: ChangeRoomClassViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = viewModel.dispatch(InitializeUser(ResultUtils.unwrap(value) as AuthUser?))
}

/** Each current ward (an outcome) becomes a ChangeCurrentWard event. */
class CurrentWardUpdate(private val viewModel: ChangeRoomClassViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = viewModel.dispatch(ChangeCurrentWard(ResultUtils.unwrap(value) as Ward?))
}

/** Each guardian's wards list (an outcome) becomes an InitializeWardsList event. */
class WardsListUpdate(private val viewModel: ChangeRoomClassViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) =
        viewModel.dispatch(InitializeWardsList((ResultUtils.unwrap(value) as List<Ward>?) ?: emptyList()))
}

/** Each list of class badges becomes an UpdateBadges event (counts by class). */
class BadgesUpdate(private val viewModel: ChangeRoomClassViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = viewModel.dispatch(
        UpdateBadges((value as List<*>).map { (it as app.badge.Badge).let { b -> app.classbadges.BadgeCount(b.classId, b.count) } })
    )
}
