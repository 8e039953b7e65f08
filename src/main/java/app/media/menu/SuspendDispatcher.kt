/*
 * Routes every value reaching one flow collector through a branch picked by the fixed integer
 * variant, then passes the result to the wrapped downstream collector. Most branches cast the
 * value to one expected type and emit a field, a count or a login flag taken from it. Variants 0,
 * 12 and 17 can drop a value instead of forwarding it.
 */
package app.media.menu

import app.chat.model2.ClassesUiState
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.session2.ComposeHelpers
import app.core.base.DataResult as BaseViewModel
import app.badge.Badge as CountEntry
import app.model.CachedDevice
import app.model2.AuthUser
import app.school.SuspendFlowAdapter
import app.serialization.ResultUtils
import app.util.BooleanUtils
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.FlowCollector
import school.School
import school.Section
import kotlin.NoWhenBranchMatchedException

/**
 * Maps each upstream value according to [variant] and forwards the result to [collector].
 */
class SuspendDispatcher(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val variant: Int
) : FlowCollector<Any?> {

    /**
     * Each branch casts without checking first, so a value of the wrong type makes the cast throw
     * rather than being skipped.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            // Non-Session values are dropped, which makes this branch a type filter.
            0 -> if (value is Session) collector.emit(value)
            1 -> {
                value as Message
                // The message content is not read; after the cast, each message yields one success
                // worker result.
                collector.emit(androidx.work.ListenableWorker.Result.success())
            }
            2 -> {
                // A null unwrap leaves isLoggedIn null before orFalse, and the second
                // ClassesUiState argument is always false.
                val authUser = ResultUtils.unwrap(value as LazyHolder) as AuthUser?
                collector.emit(ClassesUiState(BooleanUtils.orFalse(authUser?.isLoggedIn), false))
            }
            // Only an exactly one-element list gives true; for example, [] or [a, b] gives false.
            3 -> collector.emit((value as List<*>).size == 1)
            4 -> collector.emit((value as List<School>).filter { it.isFavourite })
            5 -> collector.emit(BooleanUtils.orFalse((ResultUtils.unwrap(value as LazyHolder) as AuthUser?)?.isLoggedIn))
            6 -> collector.emit((value as CachedDevice).deviceId)
            7 -> collector.emit((value as School).settings.schoolsMenuButtonText)
            8 -> collector.emit((value as School).id)
            9 -> collector.emit((value as Section).id)
            10 -> collector.emit((value as Section).id)
            // Paging's cachedIn: each MulticastedPagingData (a class private to androidx.paging) as its PagingData
            11 -> collector.emit(value!!.javaClass.getMethod("asPagingData").apply { isAccessible = true }.invoke(value))
            // A pair such as (x, null) emits nothing.
            12 -> (value as kotlin.Pair<*, *>).second?.let { collector.emit(it) }
            13 -> {
                val toPayloadMapper = ComposeHelpers.toPayloadMapper(value as BaseViewModel)
                collector.emit(
                    when (toPayloadMapper) {
                        is DefaultLazyHolder -> toPayloadMapper
                        is Success -> {
                            // An empty Success list becomes a new DefaultLazyHolder, so downstream
                            // sees the same state as when there is no data.
                            if ((toPayloadMapper.result as List<*>).isEmpty()) DefaultLazyHolder() else toPayloadMapper
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }
            14 -> collector.emit(ComposeHelpers.toPayloadMapper(value as BaseViewModel))
            // Counts 2 and 3 give 5, and an empty list gives 0.
            15 -> collector.emit((value as List<CountEntry>).sumOf { it.count })
            16 -> {
                val authUser = ResultUtils.unwrap(value as LazyHolder) as AuthUser?
                collector.emit(BooleanUtils.orFalse(authUser?.isLoggedIn))
            }
            // True passes through and false is dropped.
            17 -> if (value as Boolean) collector.emit(value)
            18 -> {
                val authUser = ResultUtils.unwrap(value as LazyHolder) as AuthUser?
                collector.emit(BooleanUtils.orFalseOrPending(authUser?.let { it.isLoggedIn || it.pendingTermsOfUse }))
            }
            else -> collector.emit(ResultUtils.toBoolean((value as Number).toLong()))
        }
    }
}
