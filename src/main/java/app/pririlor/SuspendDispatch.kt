/*
 * Lets one FlowCollector class play many roles, picked by the integer kind fixed at construction.
 * Each emit runs exactly one branch. Most branches pass the value on only if it has a given type,
 * some test a property of a cast value, and a few turn the value into a holder or result before
 * forwarding. Rejected values are dropped silently, and accepted ones are suspended through to the
 * delegate in arrival order. Branches that cast instead of testing need the upstream flow to carry
 * that type, or the cast throws ClassCastException.
 */
package app.pririlor

import app.chat.model2.ClassesUiState
import app.core.base.DataResult as BaseViewModel
import app.core.base.DataResultSuccess
import app.coroutines.DefaultLazyHolder
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.media.menu.FormsEvent
import app.media.menu.InitializeSubscriptions
import app.media.menu.ScreenState
import app.media.pages.CurrentSchoolChanged
import app.media.pages.CurrentSectionChanged
import app.media.pages.OnPageSelected
import app.media.pages.OpenDocumentViewer
import app.organization.events.ChangeCurrentOrganization
import app.organization.events.ChangeOrganizationsList
import app.organization.events.OrganizationEvent
import app.organization.events.SelectOrganization
import app.schedule.ClassInfo
import app.model.CachedDevice
import kotlinx.coroutines.flow.FlowCollector
import app.serialization.ResultUtils.Companion.isSuccess
import app.mapping.toPayloadMapper
import school.FeedSectionType
import school.Section

// Forwards values to the delegate collector, filtered or mapped according to kind.
class SuspendDispatch(val delegate: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind is not range-checked, so every value without its own branch falls through to the
        // else branch.
        when (kind) {
            0 -> {
                if (value is OnClassBadgesReceived) delegate.emit(value)
            }
            1 -> {
                if (value is OnUserAndClassReceived) delegate.emit(value)
            }
            2 -> {
                if (value is ResetOneTimeEventsEvent) delegate.emit(value)
            }
            3 -> {
                if (value is ClickSettings) delegate.emit(value)
            }
            4 -> {
                if (value is CurrentWardChanged) delegate.emit(value)
            }
            5 -> {
                if (value is ChangeCurrentSection) delegate.emit(value)
            }
            6 -> {
                if (value is SelectSection) delegate.emit(value)
            }
            7 -> {
                if (value is ClickChangeClass) delegate.emit(value)
            }
            8 -> {
                if (value is OrganizationEvent) delegate.emit(value)
            }
            9 -> {
                if (value is ChangeOrganizationsList) delegate.emit(value)
            }
            10 -> {
                if (value is ChangeCurrentOrganization) delegate.emit(value)
            }
            11 -> {
                if (value is SelectOrganization) delegate.emit(value)
            }
            12 -> {
                // The value must be a ClassesUiState. Only states whose class name has at least
                // one character pass, so a state with an empty name is dropped.
                if ((value as ClassesUiState).data.className.length > 0) {
                    delegate.emit(value)
                }
            }
            13 -> {
                // Nothing is filtered here. Every value is mapped, and it must be the imported
                // BaseViewModel alias of DataResult.
                delegate.emit(toPayloadMapper(value as BaseViewModel))
            }
            14 -> {
                // Only sections whose type is PAGES pass. A Section of any other type is dropped.
                if ((value as Section).type == FeedSectionType.PAGES) {
                    delegate.emit(value)
                }
            }
            15 -> {
                if (value is CurrentSchoolChanged) delegate.emit(value)
            }
            16 -> {
                if (value is CurrentSectionChanged) delegate.emit(value)
            }
            17 -> {
                if (value is OnPageSelected) delegate.emit(value)
            }
            18 -> {
                if (value is OpenDocumentViewer) delegate.emit(value)
            }
            19 -> {
                // Only null is dropped. Any non-null value of any type passes unchanged.
                if (value != null) delegate.emit(value)
            }
            20 -> {
                val result = value as BaseViewModel
                val holder: LazyHolder
                // A result that isSuccess rejects becomes an empty DefaultLazyHolder. An accepted
                // one must be a DataResultSuccess, and its data is wrapped in Success without
                // further checks.
                if (!isSuccess(result)) {
                    holder = DefaultLazyHolder()
                } else {
                    holder = Success((result as DataResultSuccess<*>).data)
                }

                delegate.emit(holder)
            }
            21 -> {
                val result = value as BaseViewModel
                val holder: LazyHolder
                if (!isSuccess(result)) {
                    holder = DefaultLazyHolder()
                } else {
                    // Unlike kind 20, a success whose data is an empty list also becomes
                    // DefaultLazyHolder. For example, a success with no items and a failure look
                    // the same downstream. The data must be a List or the cast throws.
                    val data = (result as DataResultSuccess<*>).data as List<*>
                    holder = if (data.isEmpty()) {
                        DefaultLazyHolder()
                    } else {
                        Success(data)
                    }
                }

                delegate.emit(holder)
            }
            22 -> {
                // Every value is wrapped as a success. This branch never produces a failure
                // result.
                delegate.emit(DataResultSuccess(value as CachedDevice))
            }
            23 -> {
                // Generic element types are erased at runtime, so this cast checks only that the
                // value is a MutableList, not that its items are ClassInfo.
                delegate.emit(DataResultSuccess(value as MutableList<ClassInfo>))
            }
            24 -> {
                if (value is InitializeSubscriptions) delegate.emit(value)
            }
            25 -> {
                if (value is FormsEvent) delegate.emit(value)
            }
            26 -> {
                if (value is ScreenState) delegate.emit(value)
            }
            27 -> {
                // This is the menu package's CurrentSchoolChanged, a different class from the
                // pages one tested by kind 15.
                if (value is app.media.menu.CurrentSchoolChanged) delegate.emit(value)
            }
            28 -> {
                if (value is app.media.menu.ChangeCurrentSection) delegate.emit(value)
            }
            else -> {
                // Reached for kind 29 and for any kind without its own branch, including negative
                // values.
                if (value is app.media.menu.SelectSection) delegate.emit(value)
            }
        }
    }
}
