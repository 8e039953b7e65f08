/*
 * Runs one of nine suspend bodies chosen by switchId, and each body casts its two arguments and
 * the captured value to the types it needs. Case 0 turns a school-and-query pair into a paging
 * flow. Cases 1 to 3 handle screen events by loading data and pushing updated state through a
 * callback. Cases 4 to 6 adapt a captured function or scope into flow steps. Cases 7 and 8 pick a
 * ward flow by whether the signed-in user is a guardian, and extra is read only by case 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.staff

import analytics2.AnalyticsNoProps
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.auth.countryselector.SettingsStateHolder
import app.auth.countryselector.TranslationsOnboardingState
import app.callbacks.TranslationsLoadedCallback
import app.pririlor.ChangeRoomClassState
import app.pririlor.ChangeRoomClassViewModel
import app.pririlor.SelectClass
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import app.session2.SessionHelper as LocaleResourceLoader
import app.coroutines.DefaultLazyHolder
import app.coroutines.MappedFlowCollector
import app.coroutines.LazyHolder as ResourceState
import app.coroutines.Success
import app.classwork.assignments.FlowForwarder as TransformedFlow
import app.handlers.TranslationsFailedCallback
import app.media.pages.CurrentSectionChanged
import app.media.pages.MediaPagesState
import app.media.pages.MediaPagesViewModel
import app.media.pages.PagesAvailable
import app.media.pages.PagesEmpty
import app.model2.AuthUser
import app.classwork.assignments.FlowForwarder
import app.serialization.ResultUtils
import app.cache.CookieRefreshCache
import kotlinx.coroutines.flow.map
import app.ward.WardSelectionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll

/**
 * Bodies of several suspend lambdas held in one class. The switchId selects the body.
 */
class StaffFlowLambda(
    private val switchId: Int,
    private val captured: Any?,
    private val extra: Any? = null
) {

    /**
     * Any switchId outside 0 to 7 runs case 8. In the flow cases p1 is the FlowCollector and p2
     * the upstream value; in the event cases p1 is the event and p2 the callback that sets state.
     */
    suspend operator fun invoke(p1: Any?, p2: Any?): Any? =
        when (switchId) {
            0 -> invokeCase0(p1, p2)
            1 -> invokeCase1(p1, p2)
            2 -> invokeCase2(p1, p2)
            3 -> invokeCase3(p1, p2)
            4 -> invokeCase4(p1, p2)
            5 -> invokeCase5(p1, p2)
            6 -> invokeCase6(p1, p2)
            7 -> invokeCase7(p1, p2)
            else -> invokeCase8(p1, p2)
        }


    private suspend fun invokeCase0(collector: Any?, value: Any?): Any? {
        val viewModel = this.captured as StaffViewModel
        val schoolAndQuery = value as Pair<*, *>
        // The first load asks for 50 items and each later page for 20, and the next page is
        // requested once the user is within 20 items of the end. emitAll suspends while the pager
        // flow runs, so under transformLatest a new pair cancels it.
        val pager = Pager(
            config = PagingConfig(pageSize = 20, prefetchDistance = 20, initialLoadSize = 50),
            pagingSourceFactory = ResultProvider(0, viewModel, schoolAndQuery) as () -> androidx.paging.PagingSource<Any, Any>
        )
        (collector as FlowCollector<Any?>).emitAll(pager.flow)
        return Unit
    }


    private suspend fun invokeCase1(event: Any?, callback: Any?): Any? {
        val controller = this.captured as SettingsStateHolder
        val update = callback as (TranslationsOnboardingState) -> Unit
        // The locale is read from the controller's current state, so it must already be selected.
        // Success and failure of applying it go to the two callbacks, each given update and
        // controller.
        val locale = (controller.state() as TranslationsOnboardingState).selectedLocale
        val result = (this.extra as LocaleResourceLoader).setLocale(locale)
        ResultUtils.fold(
            result as ResourceState,
            TranslationsLoadedCallback(10, update, controller),
            TranslationsFailedCallback(2, update, controller)
        )
        return Unit
    }


    private suspend fun invokeCase2(event: Any?, callback: Any?): Any? {
        val repository = this.captured as ChangeRoomClassViewModel
        val selectClass = event as SelectClass
        val done = callback as (ChangeRoomClassState) -> Unit
        // Only events carrying a ward id switch wards, and that switch happens before selectClass.
        selectClass.wardId?.let {
            repository.classesRepository.getClassesForWard(it) // the ward's classes, where the class is looked up
            repository.setCurrentWardUseCase(it)
        }
        repository.classesRepository.selectClass(selectClass.classId)
        val uiSource = repository.title
        val roomIdFrom = Xl.l.H0(repository.getState().selectedRoomId, ":")
        val roomIdTo = Xl.l.H0(selectClass.targetRoomId, ":")
        // room_id_from is read from the state before closeScreen is published, so it still holds
        // the room the user is leaving.
        val props = buildMap {
            put("ui_source", uiSource)
            put("room_id_from", roomIdFrom)
            put("room_id_to", roomIdTo)
        }
        repository.analytics.trackEvent("class_switched", props)
        done.invoke(repository.getState().copy(closeScreen = true))
        return Unit
    }


    private suspend fun invokeCase3(event: Any?, callback: Any?): Any? {
        val viewModel = this.captured as MediaPagesViewModel
        val sectionChanged = event as CurrentSectionChanged
        val done = callback as (MediaPagesState) -> Unit
        // The new section id is published before pages are fetched, so it shows even if loading
        // fails.
        done.invoke(viewModel.getState().copy(sectionId = sectionChanged.section.id))
        val result = viewModel.getPagesUseCase.pages() as ResourceState
        // A failure and an empty list both end in PagesEmpty; only a non-empty result becomes
        // PagesAvailable.
        if (!ResultUtils.isFailure(result) && (ResultUtils.unwrap(result) as List<*>).isNotEmpty()) {
            val available = PagesAvailable((ResultUtils.unwrap(result) as app.pages.Pages).toList(), 0)
            done.invoke(viewModel.getState().copy(pagesState = available))
        } else {
            done.invoke(viewModel.getState().copy(pagesState = PagesEmpty))
        }
        return Unit
    }


    private suspend fun invokeCase4(collector: Any?, value: Any?): Any? {
        val flowCollector = collector as FlowCollector<Any?>
        // Each upstream value is passed through the captured function, and its result is emitted
        // once per value.
        val produced = (this.captured as suspend (Any?) -> Any?).invoke(value)
        flowCollector.emit(produced)
        return Unit
    }


    private suspend fun invokeCase5(collector: Any?, value: Any?): Any? {
        val flowCollector = collector as FlowCollector<Any?>
        val scope = this.captured as CoroutineScopeHolder
        flowCollector.emit(androidx.paging.CachedPagingDataSteps.multicast(scope, value as androidx.paging.PagingData<Any>))
        return Unit
    }


    private suspend fun invokeCase6(p1: Any?, p2: Any?): Any? {
        // The only case that returns the callee's result instead of Unit.
        val function = this.captured as suspend (Any?, Any?) -> Any?
        return function.invoke(p1, p2)
    }


    private suspend fun invokeCase7(collector: Any?, result: Any?): Any? {
        val flowCollector = collector as FlowCollector<Any?>
        val resultState = result as ResourceState
        // Only a Success holding a guardian gets the observed ward flow; a non-guardian or any
        // other state gets a single DefaultLazyHolder.
        val flow: Flow<Any?> = when (resultState) {
            is Success -> if (!(resultState.result as AuthUser).isGuardian()) {
                kotlinx.coroutines.flow.flowOf(DefaultLazyHolder())
            } else {
                val wardUseCase = this.captured as WardSelectionUseCase
                // The stored wards, the selected one of them (WardSelectionUseCase does both), nulls left out
                MappedFlowCollector(wardUseCase.observe(), 1)
            }
            else -> kotlinx.coroutines.flow.flowOf(DefaultLazyHolder())
        }
        flowCollector.emitAll(flow)
        return Unit
    }


    private suspend fun invokeCase8(collector: Any?, result: Any?): Any? {
        val flowCollector = collector as FlowCollector<Any?>
        val resultState = result as ResourceState
        // Same gate as case 7. A non-Success result, a result that is not a list, or an empty list
        // all map to DefaultLazyHolder, because the null-safe chain gives true or null, and
        // neither equals false. A non-empty list gives false, so the wards pass through.
        val flow: Flow<Any?> = when (resultState) {
            is Success -> if (!(resultState.result as AuthUser).isGuardian()) {
                kotlinx.coroutines.flow.flowOf(DefaultLazyHolder())
            } else {
                // The guardian's wards list (GetGuardianWardsListUseCase, kept after the first fetch): Success with
                // the wards, none while it can't be had or is empty
                (this.captured as CookieRefreshCache).observe().map { wards ->
                    if (((wards as? Success)?.result as? List<*>)?.isEmpty() != false) DefaultLazyHolder() else wards
                }
            }
            else -> kotlinx.coroutines.flow.flowOf(DefaultLazyHolder())
        }
        flowCollector.emitAll(flow)
        return Unit
    }
}
