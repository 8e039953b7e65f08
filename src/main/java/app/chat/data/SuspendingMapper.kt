/*
 * Wraps a downstream collector and, for each emitted value, applies one behavior chosen by the
 * integer variant fixed at construction. Depending on the variant, it maps message rows to models,
 * turns a thread choice into a boolean, lets through only one event type, unwraps successful
 * holders or DataStore states, drops unknown sections or idle form states, converts a time zone
 * into a DataResult, or extracts a class name. The only state is the delegate and the variant, and
 * neither changes after construction. The invoke bridge runs emit for callers that pass a
 * continuation explicitly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.data

import app.auth.countryselector.AppLocaleReceived
import app.auth.countryselector.OnSaveClicked as LocaleEvent
import app.auth.countryselector.TranslationsOnboardingEvent.OnConsumeCloseScreenEvent as LocaleLoaded
import app.auth.countryselector.TranslationsOnboardingEvent.OnConsumeShowErrorEvent as LocaleReset
import app.auth.countryselector.OnLanguageSelected
import app.auth.countryselector.UserLocaleReceived
import app.chat.entity.MessageAndParticipant
import app.chat.mapper.MessageMapper
import app.chat.model2.FormsStatus
import app.chat2.ClearSelection as ClearUiSource
import app.chat2.InitializeWardsList
import app.chat2.RemoveClass as ResetClass
import app.chat2.SelectClassWardParticipant
import app.chat2.SelectParticipant
import app.chat2.SelectWard as SelectWardItem
import app.chat2.SetUISource as SetUiSource
import app.chat2.ThreadMode as ThreadChoice
import app.pririlor.ChangeCurrentClass
import app.pririlor.ChangeCurrentWard
import app.pririlor.InitializeUser
import app.pririlor.SelectClass
import app.pririlor.UpdateBadges
import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError as NoDataFailure
import app.coroutines.LazyHolder
import app.coroutines.Success
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.Data as DataValue
import androidx.datastore.core.UnInitialized as EmptyState
import androidx.datastore.core.ReadException as ReadFailure
import androidx.datastore.core.Final as WriteFailure
import app.model2.TimeZoneInfo
import app.schedule.ClassInfo
import app.session2.ComposeHelpers
import school.FeedSectionType
import school.Section
import webbrowser.WebBrowserEvent.SetContentAsFile
import com.branelor.chat.provider.domain.models.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Collector that transforms or filters each value according to [variant]
 * before passing it on to [delegate].
 */
class SuspendingMapper(
    val delegate: FlowCollector<Any?>,
    val variant: Int
) : FlowCollector<Any?> {

    /**
     * The owner argument is not kept, so this constructor always builds variant 0, which maps
     * message lists.
     */
    constructor(delegate: FlowCollector<Any?>, owner: ChatRepository) : this(delegate, 0)

    /** [emit] in the form the compiled continuations call it (the release build's name; value, continuation). */
    @Suppress("UNCHECKED_CAST")
    fun invoke(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        suspend { emit(value) }.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)

    /**
     * A value that fails an `is` check is silently dropped and collection goes on, while branches
     * using `as` throw on a value of another type.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // A null list becomes empty, so downstream receives an empty list rather than
                // null; three rows yield three models in the same order.
                val list = (value as List<MessageAndParticipant>?) ?: emptyList()
                val item = list.map { MessageMapper.toMessageModel(it) }
                delegate.emit(item)
            }
            1 -> {
                // Emits false for THREAD and true for every other choice; a null value throws at
                // the cast.
                val item = value as ThreadChoice != ThreadChoice.THREAD
                delegate.emit(item)
            }
            // Variants 2 to 9 pass the value through unchanged only when it is an instance of the
            // named type.
            2 -> if (value is SetUiSource) delegate.emit(value)
            3 -> if (value is ClearUiSource) delegate.emit(value)
            4 -> if (value is SelectParticipant) delegate.emit(value)
            5 -> if (value is InitializeWardsList) delegate.emit(value)
            6 -> if (value is SelectClassWardParticipant) delegate.emit(value)
            7 -> if (value is ResetClass) delegate.emit(value)
            8 -> if (value is SelectWardItem) delegate.emit(value)
            9 -> if (value is SetContentAsFile) delegate.emit(value)
            10 -> {
                val holder = value as LazyHolder
                // Only a Success holder yields its result, so non-success holders and a Success
                // whose result is null emit nothing.
                val data = if (holder !is Success) null else holder.result
                if (data != null) {
                    delegate.emit(data)
                }
            }
            // Sections typed UNKNOWN are dropped, and all other sections pass through unchanged.
            11 -> if ((value as Section).type != FeedSectionType.UNKNOWN) delegate.emit(value)
            12 -> {
                // The whole DataResult goes to toPayloadMapper, and whatever it returns is
                // emitted.
                val item = ComposeHelpers.toPayloadMapper(value as DataResult)
                delegate.emit(item)
            }
            // Variants 13 to 18 apply the same type filter to locale events.
            13 -> if (value is UserLocaleReceived) delegate.emit(value)
            14 -> if (value is LocaleEvent) delegate.emit(value)
            15 -> if (value is AppLocaleReceived) delegate.emit(value)
            16 -> if (value is OnLanguageSelected) delegate.emit(value)
            17 -> if (value is LocaleLoaded) delegate.emit(value)
            18 -> if (value is LocaleReset) delegate.emit(value)
            19 -> {
                // Only a Data state emits, and it emits the value inside it; read and final
                // failures rethrow their stored exception, which ends collection, and an
                // uninitialized state raises IllegalStateException.
                when (val state = value as DataStoreState<*>) {
                    is ReadFailure -> throw state.readException
                    is WriteFailure -> throw state.finalException
                    is DataValue -> delegate.emit(state.value)
                    is EmptyState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            // Every form status except IsIdle is forwarded.
            20 -> if ((value as FormsStatus) !is FormsStatus.IsIdle) delegate.emit(value)
            21 -> {
                val timeZone = value as TimeZoneInfo?
                val result: DataResult = if (timeZone != null) {
                    DataResultSuccess(timeZone)
                } else {
                    DataResultFailure(NoDataFailure)
                }
                delegate.emit(result)
            }
            22 -> {
                // The cast only checks the type; the message itself is discarded and Unit is
                // emitted once per message.
                value as Message
                val item = Unit
                delegate.emit(item)
            }
            23 -> if (value is SelectClass) delegate.emit(value)
            24 -> if (value is UpdateBadges) delegate.emit(value)
            // Variant 27 names the app.pririlor InitializeWardsList, which is a different type
            // from the app.chat2 one filtered by variant 5.
            25 -> if (value is ChangeCurrentClass) delegate.emit(value)
            26 -> if (value is InitializeUser) delegate.emit(value)
            27 -> if (value is app.pririlor.InitializeWardsList) delegate.emit(value)
            28 -> if (value is ChangeCurrentWard) delegate.emit(value)
            else -> {
                // Any variant not matched above, such as 29 or a negative number, treats the value
                // as ClassInfo and emits its className.
                val item = (value as ClassInfo).className
                delegate.emit(item)
            }
        }
    }
}
