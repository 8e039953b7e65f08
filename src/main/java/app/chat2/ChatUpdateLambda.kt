/*
 * Runs one step of screen-state handling for several view models, with the step chosen by index.
 * Each instance holds an owner and an index; the index picks one of 29 bodies in invokeSuspend. A
 * caller passes two values through invoke, usually an event and a state setter (for indices 0 and
 * 18 and the fallback, two plain values). invoke casts them, stores them in a fresh instance's
 * first and second, and runs that body at once. Most bodies copy the owner's currentState() with a
 * few fields changed and hand the copy to the setter; some send a follow-up event to the owner
 * instead of, or as well as, updating state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.chat2

import app.model2.AuthUser as RoomsUser
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.schedule.ClassInfo
import app.schedule.ClassTabType
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chippewahillsmi.R
import app.events.MaxParticipantsReached as DialogVisible
import app.chat.dto.MessageType
import extensions.isSingleElement
import app.extensions.orZero
import app.core.toEpochMillis
import flows.KeyedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.launchIn
import app.media.menu.InitializeSubscriptions
import app.media.menu.MediaMenuState
import app.media.menu.MediaMenuViewModel
import app.media.menu.ChangeCurrentSection as MenuChangeCurrentSection
import app.media.menu.CurrentSchoolChanged as MenuCurrentSchoolChanged
import app.media.pages.CurrentSchoolChanged
import app.media.pages.MediaPagesState
import app.media.pages.MediaPagesViewModel
import app.media.pages.OnPageSelected
import app.media.pages.OpenDocumentViewer
import app.media.pages.PagesAvailable
import app.media.pages.SingleLinkPage
import app.coroutines.LazyHolder as RequestResult
import app.organization.events.ChangeCurrentOrganization
import app.organization.events.ChangeOrganizationFavState
import app.organization.events.ChangeOrganizationsList
import app.organization.events.OrganizationViewModel
import organizations.ShowFavoritesChanged
import app.chat.models.ClassRoom
import app.chat.models.ParticipantUI2
import app.serialization.dataOrNull
import app.pririlor.RoomsMenuSection as BadgesCount
import app.pririlor.ChangeCurrentClass
import app.pririlor.ChangeCurrentSection
import app.pririlor.ChangeCurrentWard
import app.pririlor.ChangeRoomClassState
import app.pririlor.ChangeRoomClassViewModel
import rooms.ClassBadgesCollector
import app.pririlor.ClassesViewModel
import app.pririlor.CurrentWardChanged
import app.pririlor.InitializeUser
import app.pririlor.InitializeWardsList
import app.pririlor.OnClassBadgesReceived
import app.pririlor.OnUserAndClassReceived
import app.rooms.settings.RoomsFeatureFlags
import app.pririlor.RoomsMenuState
import app.pririlor.SelectSection
import app.pririlor.UpdateBadges
import app.chat2.ClassesViewModel as ScreenViewModel
import app.chat2.InitializeWardsList as RosterState
import app.chat2.SelectClassWardParticipant as TitleState
import app.chat2.SelectParticipant as SearchState
import app.chat2.ClearSelection as SelectParticipant
import sources.SourceFactory
import app.chat.model2.ClassesUiState as StoreValue
import app.auth.countryselector.AppLocaleReceived
import app.auth.countryselector.OnLanguageSelected
import app.auth.countryselector.SettingsStateHolder
import webbrowser.WebBrowserViewModel
import webbrowser.WebBrowserState
import webbrowser.WebBrowserEvent.SetContentAsFile
import app.auth.countryselector.TranslationsOnboardingState
import app.auth.countryselector.UserLocaleReceived
import app.core.extensions.orFalse

/**
 * Suspend lambda that applies one state update step.
 * The [index] selects which update body runs.
 */
class ChatUpdateLambda(
    val owner: Any,
    continuation: Continuation<Any?>?,
    val index: Int,
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {

    /**
     * First argument of the body, mostly the event. It is set only on the fresh instance that
     * invoke builds, just before invokeSuspend reads it, so the shared owner-level instance never
     * carries arguments between calls.
     */
    var first: Any? = null
    /**
     * Second argument of the body: the state setter for most indices, a second MessageUI for index
     * 0, a StoreValue for 18 and a second N_2 for the fallback.
     */
    var second: Any? = null

    /** The call the collectors make (event, state setter): runs the body in the caller's continuation. */
    suspend operator fun invoke(p1: Any?, p2: Any?): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { invoke(p1, p2, it) }

    /**
     * Builds a new instance per call, so concurrent or repeated calls never share first and
     * second. The new instance gets the same index (fixed to 28 in the fallback). The continuation
     * passed as p3 is handed to the new instance, and its body result is returned directly. Every
     * cast must match the index: for example, a non-RosterState event under index 1 throws
     * ClassCastException before any state changes.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indices 0 to 27 have their own branch. Any other value, including negatives, goes to the
        // fallback, which always creates an instance with index 28 so that invokeSuspend takes its
        // else body.
        return when (index) {
            // Index 0 takes two nullable messages and no setter. Its body returns a value instead
            // of changing state.
            0 -> ChatUpdateLambda(owner as MessagesThreadViewModel, p3 as Continuation<Any?>?, 0).also {
                it.first = p1 as MessageUI?
                it.second = p2 as MessageUI?
            }.invokeSuspend(Result.success(Unit))
            1 -> ChatUpdateLambda(owner as ScreenViewModel, p3 as Continuation<Any?>?, 1).also {
                it.first = p1 as RosterState
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            2 -> ChatUpdateLambda(owner as ScreenViewModel, p3 as Continuation<Any?>?, 2).also {
                it.first = p1 as TitleState
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            3 -> ChatUpdateLambda(owner as ScreenViewModel, p3 as Continuation<Any?>?, 3).also {
                it.first = p1 as SearchState
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            4 -> ChatUpdateLambda(owner as WebBrowserViewModel, p3 as Continuation<Any?>?, 4).also {
                it.first = p1 as SetContentAsFile
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            5 -> ChatUpdateLambda(owner as SettingsStateHolder, p3 as Continuation<Any?>?, 5).also {
                it.first = p1 as UserLocaleReceived
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            6 -> ChatUpdateLambda(owner as SettingsStateHolder, p3 as Continuation<Any?>?, 6).also {
                it.first = p1 as AppLocaleReceived
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            7 -> ChatUpdateLambda(owner as SettingsStateHolder, p3 as Continuation<Any?>?, 7).also {
                it.first = p1 as OnLanguageSelected
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            8 -> ChatUpdateLambda(owner as ChangeRoomClassViewModel, p3 as Continuation<Any?>?, 8).also {
                it.first = p1 as UpdateBadges
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            9 -> ChatUpdateLambda(owner as ChangeRoomClassViewModel, p3 as Continuation<Any?>?, 9).also {
                it.first = p1 as ChangeCurrentClass
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            10 -> ChatUpdateLambda(owner as ChangeRoomClassViewModel, p3 as Continuation<Any?>?, 10).also {
                it.first = p1 as InitializeUser
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            11 -> ChatUpdateLambda(owner as ChangeRoomClassViewModel, p3 as Continuation<Any?>?, 11).also {
                it.first = p1 as InitializeWardsList
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            12 -> ChatUpdateLambda(owner as ChangeRoomClassViewModel, p3 as Continuation<Any?>?, 12).also {
                it.first = p1 as ChangeCurrentWard
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            13 -> ChatUpdateLambda(owner as ClassesViewModel, p3 as Continuation<Any?>?, 13).also {
                it.first = p1 as CurrentWardChanged
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            14 -> ChatUpdateLambda(owner as ClassesViewModel, p3 as Continuation<Any?>?, 14).also {
                it.first = p1 as ChangeCurrentSection
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            15 -> ChatUpdateLambda(owner as ClassesViewModel, p3 as Continuation<Any?>?, 15).also {
                it.first = p1 as SelectSection
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            16 -> ChatUpdateLambda(owner as ClassesViewModel, p3 as Continuation<Any?>?, 16).also {
                it.first = p1 as OnClassBadgesReceived
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            17 -> ChatUpdateLambda(owner as ClassesViewModel, p3 as Continuation<Any?>?, 17).also {
                it.first = p1 as OnUserAndClassReceived
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            18 -> ChatUpdateLambda(owner as ClassesViewModel, p3 as Continuation<Any?>?, 18).also {
                it.first = p1 as RequestResult
                it.second = p2 as StoreValue
            }.invokeSuspend(Result.success(Unit))
            19 -> ChatUpdateLambda(owner as OrganizationViewModel, p3 as Continuation<Any?>?, 19).also {
                it.first = p1 as ShowFavoritesChanged
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            20 -> ChatUpdateLambda(owner as OrganizationViewModel, p3 as Continuation<Any?>?, 20).also {
                it.first = p1 as ChangeOrganizationsList
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            21 -> ChatUpdateLambda(owner as OrganizationViewModel, p3 as Continuation<Any?>?, 21).also {
                it.first = p1 as ChangeCurrentOrganization
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            22 -> ChatUpdateLambda(owner as MediaPagesViewModel, p3 as Continuation<Any?>?, 22).also {
                it.first = p1 as CurrentSchoolChanged
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            23 -> ChatUpdateLambda(owner as MediaPagesViewModel, p3 as Continuation<Any?>?, 23).also {
                it.first = p1 as OnPageSelected
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            24 -> ChatUpdateLambda(owner as MediaPagesViewModel, p3 as Continuation<Any?>?, 24).also {
                it.first = p1 as OpenDocumentViewer
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            25 -> ChatUpdateLambda(owner as MediaMenuViewModel, p3 as Continuation<Any?>?, 25).also {
                it.first = p1 as InitializeSubscriptions
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            26 -> ChatUpdateLambda(owner as MediaMenuViewModel, p3 as Continuation<Any?>?, 26).also {
                it.first = p1 as MenuCurrentSchoolChanged
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            27 -> ChatUpdateLambda(owner as MediaMenuViewModel, p3 as Continuation<Any?>?, 27).also {
                it.first = p1 as MenuChangeCurrentSection
                it.second = p2 as (Any?) -> Unit
            }.invokeSuspend(Result.success(Unit))
            else -> ChatUpdateLambda(owner as LoadType, p3 as Continuation<Any?>?, 28).also {
                // Both arguments here must be N_2, and the owner must be a LoadType. The fallback
                // body reads field a and field b of each.
                it.first = p1 as app.coroutine2.N_2
                it.second = p2 as app.coroutine2.N_2
            }.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs the body selected by index without suspending. Bodies 0 and the fallback return their
     * own result, and all others end at the final return Unit. Each body reads the owner's current
     * state at the moment it runs, so its copy starts from the latest state and not from a
     * snapshot taken when the event was sent.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The case numbers must match those in invoke, which decide the casts. Changing a body's
        // expected types means changing both places.
        when (index) {
            // Decides whether an unread-separator message goes between two adjacent messages.
            // Example: with lastMessageReadAt at 1000, this message at 1500 and other at 900, a
            // separator stamped with other's createdAt is returned. With other at 1100 the result
            // is null.
            0 -> {
                val thisIUi = first as MessageUI?
                val otherIUi = second as MessageUI?
                val viewModel = owner as MessagesThreadViewModel
                // Stays null unless every check below passes, so null means "no separator".
                var messageUI: MessageUI? = null

                // Both messages must be present, and at least one must be written by someone other
                // than the current user. If the current user wrote both, no separator is made even
                // when the read mark falls between them.
                if (thisIUi != null && otherIUi != null &&
                    (otherIUi.createdBy.userId != viewModel.userRepository.currentUser.value.id ||
                        thisIUi.createdBy.userId != viewModel.userRepository.currentUser.value.id)
                ) {
                    // The current message must be newer than the thread's read mark and the other
                    // message older, so the read mark falls between them. Equal times on either
                    // side produce no separator.
                    val thisIUiLong = thisIUi.createdAt.toEpochMillis().orZero()
                    if (thisIUiLong > viewModel.selectedThread.value?.lastMessageReadAt.orZero()) {
                        val otherIUiLong = otherIUi.createdAt.toEpochMillis().orZero()
                        if (otherIUiLong < viewModel.selectedThread.value?.lastMessageReadAt.orZero()) {
                            // The separator carries only the other message's timestamp and the
                            // separator type. All other fields keep the MessageUI defaults.
                            messageUI = MessageUI(
                                createdAt = otherIUi.createdAt,
                                messageType = MessageType.MESSAGE_TYPE_SEPARATOR
                            )
                        }
                    }
                }
                return messageUI
            }
            // Builds the map from each ward to its class rooms, with teachers listed as
            // participants. It uses the participants already cached by ward id in
            // participantsByWard.
            1 -> {
                val rosterState = first as RosterState
                val setState = second as (ParticipantClassSelectorState) -> Unit
                // An empty wards list leaves the state untouched, so a previously built map stays
                // in place.
                if (rosterState.wards.isNotEmpty()) {
                    val viewModel = owner as ScreenViewModel
                    val selectableParticipantsList = viewModel.participantsRepository.participantsByWard.value
                    val endState = viewModel.currentState() as ParticipantClassSelectorState
                    setState(
                        endState.copy(
                            classWithSelectableParticipants = buildMap {
                                // A ward with no entry in participantsByWard gets an empty list
                                // instead of being left out. A ward given twice keeps one entry,
                                // because the later put replaces the earlier one.
                                rosterState.wards.map { selectableClass ->
                                    put(
                                        selectableClass,
                                        (selectableParticipantsList[selectableClass.id] ?: emptyList()).map { clazz ->
                                            ClassRoom(
                                                clazz.externalId,
                                                clazz.id,
                                                clazz.details.title,
                                                clazz.teachers.map { teacher ->
                                                    ParticipantUI2(
                                                        teacher.id,
                                                        teacher.firstName,
                                                        teacher.lastName,
                                                        teacher.email,
                                                        R.string.staff,
                                                        0L
                                                    )
                                                }
                                            )
                                        }
                                    )
                                }
                            }
                        )
                    )
                }
            }
            // Sets the selector's id and title, and optionally preselects a participant by sending
            // the event that index 3 handles.
            2 -> {
                val titleState = first as TitleState
                val setState = second as (ParticipantClassSelectorState) -> Unit
                val viewModel = owner as ScreenViewModel

                // State is rewritten only when id or title differ. Resending the same class
                // therefore leaves the state alone, including any participants already selected.
                if (!((viewModel.currentState() as ParticipantClassSelectorState).id == titleState.id &&
                        (viewModel.currentState() as ParticipantClassSelectorState).title == titleState.title)
                ) {
                    // maxNumberOfParticipants uses the stored preference only when the check on it
                    // passes. Otherwise it becomes Int.MAX_VALUE, which puts no limit on the size
                    // check in index 3.
                    val endState = viewModel.currentState() as ParticipantClassSelectorState
                    setState(
                        endState.copy(
                            id = titleState.id,
                            title = titleState.title,
                            maxNumberOfParticipants = viewModel.preferences.maxParticipantsCount
                                .takeIf { android.support.v4.media.session.a_2.A(it) }
                                ?: Int.MAX_VALUE
                        )
                    )
                }

                // This runs whether or not the state changed. An empty participantId skips
                // preselection.
                if (titleState.participantId.isNotEmpty()) {
                    viewModel.sendEvent(SearchState(titleState.participantId))
                }
            }
            // Toggles one participant in the selection while keeping within
            // maxNumberOfParticipants. Example with a maximum of 3: [a, b, c] plus d keeps the
            // list and shows the dialog, [a, b, c] minus b gives [a, c], and [a] minus a sends
            // SelectParticipant instead of storing an empty list.
            3 -> {
                val searchState = first as SearchState
                val setState = second as (ParticipantClassSelectorState) -> Unit
                val viewModel = owner as ScreenViewModel

                // An id already in the list means the user is deselecting it. filterNot removes
                // every copy of that id.
                if ((viewModel.currentState() as ParticipantClassSelectorState).selectedParticipantIds.contains(searchState.participantId)) {
                    val filteredParticipants =
                        (viewModel.currentState() as ParticipantClassSelectorState).selectedParticipantIds.filterNot { participantId ->
                            participantId == searchState.participantId
                        }

                    // If removing the id would leave the selection empty, an event goes to the
                    // view model instead of a state copy. Whatever that event does replaces
                    // storing an empty selection here.
                    if (filteredParticipants.isEmpty()) {
                        viewModel.sendEvent(SelectParticipant)
                    } else {
                        val endState = viewModel.currentState() as ParticipantClassSelectorState
                        setState(endState.copy(selectedParticipantIds = filteredParticipants))
                    }
                } else {
                    // Strictly less than the maximum, so with a maximum of 3 a fourth id is
                    // refused.
                    if ((viewModel.currentState() as ParticipantClassSelectorState).selectedParticipantIds.size <
                        (viewModel.currentState() as ParticipantClassSelectorState).maxNumberOfParticipants
                    ) {
                        val endState = viewModel.currentState() as ParticipantClassSelectorState
                        setState(
                            endState.copy(
                                selectedParticipantIds = buildList {
                                    // The new id goes to the front, ahead of the earlier selection
                                    // in its old order.
                                    add(searchState.participantId)
                                    addAll((viewModel.currentState() as ParticipantClassSelectorState).selectedParticipantIds)
                                }
                            )
                        )
                    } else {
                        // At the limit the selection is unchanged. Only the dialog state is
                        // switched to DialogVisible.
                        val endState = viewModel.currentState() as ParticipantClassSelectorState
                        setState(endState.copy(exceedMaxParticipantDialogState = DialogVisible))
                    }
                }
            }
            // Turns a file URL into the browser's content, choosing between an embedded external
            // document viewer and the raw URL.
            4 -> {
                val setContentAsFile = first as SetContentAsFile
                val setState = second as (WebBrowserState) -> Unit

                // Only file types listed in WebBrowserViewModel.documentTypes use the viewer.
                val shouldUseGoogleDocsPreview =
                    WebBrowserViewModel.documentTypes.contains(setContentAsFile.fileType)

                // The viewer address wraps the file URL unencoded and marks the preview as ready.
                // fileContent keeps the raw URL in both branches.
                val filePreview = if (shouldUseGoogleDocsPreview) {
                    FilePreview(
                        url = "https://docs.google.com/gview?embedded=true&url=${setContentAsFile.url}",
                        fileContent = setContentAsFile.url,
                        isPreviewReady = true
                    )
                } else {
                    // Other types load the URL as is, with isPreviewReady false.
                    FilePreview(
                        url = setContentAsFile.url,
                        fileContent = setContentAsFile.url,
                        isPreviewReady = false
                    )
                }

                val state = (owner as WebBrowserViewModel).currentState() as WebBrowserState

                setState(
                    state.copy(
                        content = filePreview
                    )
                )
            }
            // Sets both the user-selected and the temporary locale to the received one, so any
            // pending choice made before this event is replaced.
            5 -> {
                val userLocaleReceived = first as UserLocaleReceived
                val setState = second as (TranslationsOnboardingState) -> Unit

                val state = (owner as SettingsStateHolder).currentState() as TranslationsOnboardingState

                setState(
                    state.copy(
                        userSelectedLocale = userLocaleReceived.locale,
                        tempSelectedLocale = userLocaleReceived.locale
                    )
                )
            }
            // Only the app locale changes. The user-selected and temporary locales keep their
            // values.
            6 -> {
                val appLocaleReceived = first as AppLocaleReceived
                val setState = second as (TranslationsOnboardingState) -> Unit

                val state = (owner as SettingsStateHolder).currentState() as TranslationsOnboardingState

                setState(
                    state.copy(
                        appLocale = appLocaleReceived.locale
                    )
                )
            }
            // Only tempSelectedLocale changes, so userSelectedLocale keeps the value last set by
            // index 5 until some other step copies it.
            7 -> {
                val onLanguageSelected = first as OnLanguageSelected
                val setState = second as (TranslationsOnboardingState) -> Unit

                val state = (owner as SettingsStateHolder).currentState() as TranslationsOnboardingState

                setState(
                    state.copy(
                        tempSelectedLocale = onLanguageSelected.locale
                    )
                )
            }
            // Stores the event carried by UpdateBadges in state unchanged.
            8 -> {
                val updateBadgesEvent = first as UpdateBadges
                val setState = second as (ChangeRoomClassState) -> Unit

                setState(
                    ((owner as ChangeRoomClassViewModel).currentState() as ChangeRoomClassState).copy(
                        updateBadgesEvent = updateBadgesEvent.event
                    )
                )
            }
            // Both ids come from the event's class info. A null classInfo, or null fields in it,
            // sets them to empty strings through orEmpty.
            9 -> {
                val event = first as ChangeCurrentClass
                val setState = second as (ChangeRoomClassState) -> Unit

                val state = (owner as ChangeRoomClassViewModel).currentState() as ChangeRoomClassState

                val classInfo = event.classInfo

                setState(
                    state.copy(
                        currentWardId = classInfo?.externalId.orEmpty(),
                        currentSubOrganizationId = classInfo?.subOrganizationId.orEmpty()
                    )
                )
            }
            // Records whether the user is a teacher and, for non-teachers with no wards loaded
            // yet, fills teachersWithStaff from the "me" entry.
            10 -> {
                val initializeUser = first as InitializeUser
                val setState = second as (ChangeRoomClassState) -> Unit

                // isTeacher is read through a safe call on the user, and the nullable result goes
                // through orFalse.
                val isTeacherRole = (initializeUser.user?.isTeacher()).orFalse()

                val viewModel = owner as ChangeRoomClassViewModel
                // Teachers keep whatever map is already in state.
                var teachersWithStaff = (viewModel.currentState() as ChangeRoomClassState).teachersWithStaff

                if (!isTeacherRole && teachersWithStaff.isEmpty()) { // the wards' classes (InitializeWardsList) stay when the user comes after them
                    // The single entry uses a null key for the user's own participants, and an
                    // empty list when participantsByWard has no "me" entry. If index 11 runs later
                    // with wards, it replaces this whole map.
                    teachersWithStaff = buildMap {
                        put(null, viewModel.participantsRepository.participantsByWard.value["me"] ?: emptyList())
                    }
                }

                setState(
                    (viewModel.currentState() as ChangeRoomClassState).copy(
                        isTeacherRole = isTeacherRole,
                        teachersWithStaff = teachersWithStaff
                    )
                )
            }
            // Replaces teachersWithStaff with one entry per ward, taken from participantsByWard by
            // ward id.
            11 -> {
                val event = first as InitializeWardsList
                val setState = second as (ChangeRoomClassState) -> Unit

                // An empty wards list changes nothing, so the map set by index 10 survives.
                if (event.wards.isNotEmpty()) {
                    val viewModel = owner as ChangeRoomClassViewModel
                    val allWardParticipants = viewModel.participantsRepository.participantsByWard.value
                    val state = viewModel.currentState() as ChangeRoomClassState
                    setState(
                        state.copy(
                            teachersWithStaff = buildMap {
                                // A ward with no cached participants maps to an empty list. A ward
                                // given twice keeps one entry.
                                event.wards.map { ward ->
                                    put(ward, allWardParticipants[ward.id] ?: emptyList())
                                }
                            }
                        )
                    )
                }
            }
            // Remembers the chosen ward's id. A null ward leaves the previous
            // roomPreviousStudentId in place.
            12 -> {
                val changeCurrentWard = first as ChangeCurrentWard
                val setState = second as (ChangeRoomClassState) -> Unit

                val ward = changeCurrentWard.ward
                if (ward != null) {
                    setState(
                        ((owner as ChangeRoomClassViewModel).currentState() as ChangeRoomClassState).copy(
                            roomPreviousStudentId = ward.id
                        )
                    )
                }
            }
            // Copies the ward's studentId into state, or null when the event carries no ward.
            13 -> {
                val currentWardChanged = first as CurrentWardChanged
                val state = second as (RoomsMenuState) -> Unit
                val initialState = (owner as ClassesViewModel).currentState() as RoomsMenuState
                state(
                    initialState.copy(
                        newWardIdFromRedux = currentWardChanged.ward?.studentId
                    )
                )
            }
            // Sets selectedSubSection to the section's tab type, or null when the section is null.
            14 -> {
                val changeCurrentSection = first as ChangeCurrentSection
                val state = second as (RoomsMenuState) -> Unit
                val initialState = (owner as ClassesViewModel).currentState() as RoomsMenuState
                state(
                    initialState.copy(
                        selectedSubSection = changeCurrentSection.section?.tabType
                    )
                )
            }
            // Moves the section selector to the chosen tab and then flags the sub-section for
            // update.
            15 -> {
                val selectSection = first as SelectSection
                val state = second as (RoomsMenuState) -> Unit
                val initialState = owner as ClassesViewModel

                val sectionSelector = initialState.sectionSelector
                val tabType = selectSection.section.tabType
                // selectTab is called only when the tab actually changes. The update flag below is
                // set in both cases.
                if (sectionSelector.currentTab != tabType) {
                    sectionSelector.selectTab(tabType)
                }

                // State is read after selectTab, so the copy starts from whatever state exists
                // once the tab has been selected.
                val endState = initialState.currentState() as RoomsMenuState
                state(endState.copy(shouldSubSectionBeUpdated = true))
            }
            // Refreshes the count of every menu entry from the received badges. The number and
            // order of entries in badgesCounts are kept.
            16 -> {
                val onClassBadgesReceived = first as OnClassBadgesReceived
                val state = second as (RoomsMenuState) -> Unit
                val roomClassState = owner as ClassesViewModel
                val endState = roomClassState.currentState() as RoomsMenuState
                val mutableList = ArrayList<BadgesCount>()
                // For each entry, the first badge whose type maps to the entry's tab type supplies
                // the count. With no match, the missing count goes through orZero. Example: one
                // badge with ordinal 3 and count 5 against entries for STREAMS and MESSAGES gives
                // STREAMS no matching count and MESSAGES 5.
                for (badgesCount in endState.badgesCounts) {
                    mutableList += badgesCount.copy(
                        count = onClassBadgesReceived.badges.firstOrNull { badge ->
                            when (badge.type.ordinal) {
                                // The mapping depends on the declaration order of the badge type's
                                // enum. Reordering that enum changes which tab each badge counts
                                // toward, and an ordinal above 4 throws
                                // NoWhenBranchMatchedException.
                                0 -> ClassTabType.STREAMS
                                1 -> ClassTabType.CLASSWORK
                                2 -> ClassTabType.MATERIALS
                                3 -> ClassTabType.MESSAGES
                                4 -> ClassTabType.BEHAVIOR
                                else -> throw NoWhenBranchMatchedException()
                            } == badgesCount.section.tabType
                        }?.count.orZero()
                    )
                }
                state(
                    (roomClassState.currentState() as RoomsMenuState).copy(
                        badgesCounts = mutableList
                    )
                )
            }
            // Rebuilds the class menu for a newly received user and class, then restarts the badge
            // subscription for that class.
            17 -> {
                val onUserAndRoomClassReceived = first as OnUserAndClassReceived
                val state = second as (RoomsMenuState) -> Unit
                // Only teachers may create messages, and that ability controls the fourth section
                // below.
                val canUserCreateMessage =
                    (onUserAndRoomClassReceived.user?.isTeacher()).orFalse()
                val classInfo = onUserAndRoomClassReceived.classInfo
                val classSettings = classInfo.settings
                val isThirdSectionAllowed = classSettings.thirdSectionAllowed
                val externalId = classInfo.externalId
                val roomClassState = owner as ClassesViewModel

                var rooms: List<BadgesCount> = emptyList()

                // With an empty externalId the menu becomes an empty list, and the shared
                // RoomsFeatureFlags keep whatever values an earlier class left in them.
                if (externalId.isNotEmpty()) {
                    val preferences = roomClassState.preferences
                    // These flags live in a shared object, so the values written here are seen by
                    // every later reader. They must be set before buildList below, which reads
                    // them.
                    RoomsFeatureFlags.showThirdSection = preferences.thirdSectionFeature && isThirdSectionAllowed
                    RoomsFeatureFlags.showFifthSection = !preferences.isFifthSectionHidden()
                            && classSettings.fifthSectionAllowed
                    RoomsFeatureFlags.showFourthSection = preferences.fourthSectionFeature && canUserCreateMessage
                    RoomsFeatureFlags.showSixthSection = preferences.sixthSectionFeature
                            && classSettings.sixthSectionAllowed

                    // The first, second and seventh sections are always present, and the four in
                    // between depend on the flags. That gives 3 to 7 entries, each starting with a
                    // count of 0 until index 16 fills them.
                    rooms = buildList {
                        add(BadgesCount(RoomsFeatureFlags.firstSection, 0))
                        add(BadgesCount(RoomsFeatureFlags.secondSection, 0))

                        if (RoomsFeatureFlags.showThirdSection) {
                            add(BadgesCount(RoomsFeatureFlags.thirdSection, 0))
                        }
                        if (RoomsFeatureFlags.showFourthSection) {
                            add(BadgesCount(RoomsFeatureFlags.fourthSection, 0))
                        }
                        if (RoomsFeatureFlags.showFifthSection) {
                            add(BadgesCount(RoomsFeatureFlags.fifthSection, 0))
                        }
                        if (RoomsFeatureFlags.showSixthSection) {
                            add(BadgesCount(RoomsFeatureFlags.sixthSection, 0))
                        }
                        add(BadgesCount(RoomsFeatureFlags.seventhSection, 0))
                    }
                }

                // The menu and the selected class id are written before the subscription restarts,
                // so badge updates from the new class apply to the new entries.
                state(
                    (roomClassState.currentState() as RoomsMenuState).copy(
                        selectedClassId = classInfo.id,
                        badgesCounts = rooms
                    )
                )

                // The previous badge job is cancelled first so that two classes never feed badges
                // at once. The new job is launched even when externalId is empty.
                roomClassState.badgesJob?.cancel(null)
                // Re-subscribe to the badge updates of the newly received class.
                roomClassState.badgesJob = hm.r_2(
                    KeyedFlow(roomClassState.badgesRepository.badges, externalId, 7),
                    ClassBadgesCollector(roomClassState, null),
                    2
                ).launchIn(roomClassState.viewModelScope)
            }
            // Combines a request result and a store value into a single OnUserAndClassReceived
            // event, which index 17 handles.
            18 -> {
                val requestResult = first as RequestResult
                // userAndClass.value must be a ClassInfo, because the non-null cast throws
                // otherwise. The user part may be null.
                val userAndClass = second as StoreValue
                (owner as ClassesViewModel).sendEvent(
                    OnUserAndClassReceived(
                        user = requestResult.dataOrNull() as RoomsUser?,
                        classInfo = userAndClass.value as ClassInfo
                    )
                )
            }
            // Stores whether only favorite organizations should be shown.
            19 -> {
                val showFavoritesChanged = first as ShowFavoritesChanged
                val setState = second as (ChangeOrganizationFavState) -> Unit
                val endState = (owner as OrganizationViewModel).currentState() as ChangeOrganizationFavState
                setState(
                    endState.copy(
                        showFavorites = showFavoritesChanged.show
                    )
                )
            }
            // Only organizations marked as favorite are kept, so organizationList never holds
            // non-favorites after this step.
            20 -> {
                val changeOrganizationsList = first as ChangeOrganizationsList
                val setState = second as (ChangeOrganizationFavState) -> Unit
                val endState = (owner as OrganizationViewModel).currentState() as ChangeOrganizationFavState
                setState(
                    endState.copy(
                        organizationList = changeOrganizationsList.organizations.filter { organizations ->
                            organizations.isFavorite
                        }
                    )
                )
            }
            // A null organization, or a null id, passes through orZero before it is stored.
            21 -> {
                val changeCurrentOrganization = first as ChangeCurrentOrganization
                val setState = second as (ChangeOrganizationFavState) -> Unit
                setState(
                    ((owner as OrganizationViewModel).currentState() as ChangeOrganizationFavState).copy(
                        currentOrganizationId = changeCurrentOrganization.organization?.id.orZero(),
                    )
                )
            }
            // Stores the newly selected school's id for the media pages.
            22 -> {
                val currentSchoolChanged = first as CurrentSchoolChanged
                val setState = second as (MediaPagesState) -> Unit

                setState(
                    ((owner as MediaPagesViewModel).currentState() as MediaPagesState).copy(
                        currentSchoolId = currentSchoolChanged.school.id
                    )
                )
            }
            // Moves the selection to the given page index. The index is not range-checked here,
            // and it applies only while the page state is PagesAvailable. In any other page state
            // the event has no effect.
            23 -> {
                val onPageSelected = first as OnPageSelected
                val setState = second as (MediaPagesState) -> Unit
                val viewModel = owner as MediaPagesViewModel
                val pageState = (viewModel.currentState() as MediaPagesState).pageState
                if (pageState is PagesAvailable) {
                    setState(
                        (viewModel.currentState() as MediaPagesState).copy(
                            pageState = pageState.copy(
                                selectedPage = onPageSelected.pageIndex
                            )
                        )
                    )
                }
            }
            // Switches to a single-link page when the only available page is a web address.
            24 -> {
                val openDocumentViewer = first as OpenDocumentViewer
                val setState = second as (MediaPagesState) -> Unit
                val viewModel = owner as MediaPagesViewModel

                val pageState = (viewModel.currentState() as MediaPagesState).pageState
                if (pageState is PagesAvailable) {
                    // The switch needs isSingleElement to hold for the pages, and only the first
                    // page's url is checked.
                    if (pageState.pages.isSingleElement()) {
                        val pageFilePath =
                            pageState.pages.first().url

                        if (
                            pageFilePath.startsWith(
                                "http://",
                                false
                            )
                            || pageFilePath.startsWith(
                                "https://",
                                false
                            )
                        ) {
                            // The new page takes its title and URL from the event, not from the
                            // checked page.
                            setState(
                                (viewModel.currentState() as MediaPagesState).copy(
                                    pageState = SingleLinkPage(
                                        title = openDocumentViewer.title,
                                        fileUrl = openDocumentViewer.url
                                    )
                                )
                            )
                        }
                    }
                }
            }
            // Copies both subscription flags from the event into the menu state.
            25 -> {
                val initializeSubscriptions = first as InitializeSubscriptions
                val setState = second as (MediaMenuState) -> Unit

                setState(
                    ((owner as MediaMenuViewModel).currentState() as MediaMenuState).copy(
                        showSubscriptions = initializeSubscriptions.show,
                        hasSubscriptions = initializeSubscriptions.available
                    )
                )
            }
            // On a school change, builds a new paged source of subscription options and stores it
            // together with the school id.
            26 -> {
                val currentSchoolChanged = first as MenuCurrentSchoolChanged
                val setState = second as (MediaMenuState) -> Unit
                val viewModel = owner as MediaMenuViewModel
                // State is read before the pager is built, and this copy is the one passed to
                // setState below.
                val state = viewModel.currentState() as MediaMenuState

                val currentSchoolId = currentSchoolChanged.school.id

                // Each school change creates a new Pager with pages of 10 items and a prefetch
                // distance of 0. cachedIn ties the cached paging data to viewModelScope, so
                // collectors share it until the view model's scope ends.
                val pagingFlow = hm.m_2.m(
                    Pager(
                        config = PagingConfig(pageSize = 10, prefetchDistance = 0),
                        pagingSourceFactory = SourceFactory(13, viewModel)
                    ).flow
                ).cachedIn(viewModel.viewModelScope)

                setState(
                    state.copy(
                        currentSchoolId = currentSchoolId,
                        subscriptionOptions = hm.b0_2(pagingFlow, currentSchoolChanged, viewModel, 2)
                    )
                )
            }
            // Stores the chosen section's id as the selected page.
            27 -> {
                val changeCurrentSections = first as MenuChangeCurrentSection
                val setState = second as (MediaMenuState) -> Unit

                setState(
                    ((owner as MediaMenuViewModel).currentState() as MediaMenuState).copy(
                        selectedPage = changeCurrentSections.section.id
                    )
                )
            }
            else -> {
                // Chooses between two N_2 values by their field a, and the one with the larger a
                // is returned. Example: previous.a of 3 against next.a of 5 returns next, and
                // next.a of 2 returns previous.
                val previous = first as app.coroutine2.N_2
                val next = second as app.coroutine2.N_2
                val loadType = owner as LoadType
                val nextGeneration = next.a
                val previousGeneration = previous.a
                // When the a values are equal, M_2.i, given next.b, previous.b and the load type,
                // decides: true keeps next and false keeps previous.
                return if (
                    if (nextGeneration > previousGeneration) true
                    else if (nextGeneration < previousGeneration) false
                    else app.coroutine2.M_2.i(next.b, previous.b, loadType)
                ) {
                    next
                } else {
                    previous
                }
            }
        }
        // Bodies 1 to 27 all end here, so their result is always Unit whether or not they changed
        // state.
        return Unit
    }
}
