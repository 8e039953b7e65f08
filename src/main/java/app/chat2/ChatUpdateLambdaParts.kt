@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat2

import app.events.EventViewModel
import app.events.UiEvent
import app.model2.AuthUser
import app.model3.Ward
import app.pririlor.ChangeRoomClassState
import app.pririlor.RoomsMenuState
import app.rooms.settings.RoomsFeatureFlags
import app.schedule.ClassInfo
import app.auth.countryselector.AppLocaleReceived
import app.auth.countryselector.OnLanguageSelected
import app.auth.countryselector.TranslationsOnboardingState
import app.auth.countryselector.UserLocaleReceived
import java.util.Locale
import webbrowser.WebBrowserEvent.SetContentAsFile
import webbrowser.WebBrowserViewModel

// The names ChatUpdateLambda's merged state-update cases (the release build's one class for many view models'
// handlers) read and set the view models', events' and states' members under: each hands on to the member that
// holds the value.

/** The view models' dispatch, under the name the merged cases call it. */
internal fun <E : Any> EventViewModel<E, *>.sendEvent(event: E) = dispatch(event)

// Case 0 (MessagesThreadViewModel): the signed-in user as userRepository.currentUser.value.id.

/** The thread's signed-in user (its id, empty while signed out). */
internal class ThreadSignedInUser(private val viewModel: MessagesThreadViewModel) {
    val currentUser: ThreadSignedInUser get() = this
    val value: ThreadSignedInUser get() = this
    val id: String get() = viewModel.authUser.value?.id.orEmpty()
}

internal val MessagesThreadViewModel.userRepository: ThreadSignedInUser get() = ThreadSignedInUser(this)

// Cases 1-3 and 10-11: each ward's classes, read as participantsRepository.participantsByWard.value[wardId]
// (the classes repository keeps them by ward id).

/** Each ward's classes by the ward's id (the classes repository's). */
internal class WardClasses(private val repository: app.classes.ClassesViewModel) {
    val participantsByWard: WardClasses get() = this
    val value: WardClasses get() = this
    operator fun get(wardId: String): List<ClassInfo>? = repository.getClassesForWard(wardId)
}

internal val ClassesViewModel.participantsRepository: WardClasses get() = WardClasses(classesRepository)
internal val app.pririlor.ChangeRoomClassViewModel.participantsRepository: WardClasses get() = WardClasses(classesRepository)

/** A ward's id is its user id. */
internal val Ward.id: String get() = userId
internal val Ward.studentId: String get() = userId

/** A class's external id is its ARN id (what the badges name it by); its title is its name. */
internal val ClassInfo.externalId: String get() = arnId
internal val ClassInfo.details: ClassInfo get() = this
internal val ClassInfo.title: String get() = className

/** The room a class is in (the sub-organization the change-class screen keeps). */
internal val ClassInfo.subOrganizationId: String get() = roomId

// Cases 1-3 (the new thread's participant/class selector, app.chat2.ClassesViewModel).

internal val InitializeWardsList.wards: List<Ward> get() = list

/** A class/ward choice: its id is the class room's, its title the ward's. */
internal val SelectClassWardParticipant.id: String get() = classRoomId
internal val SelectClassWardParticipant.title: String? get() = ward
internal val SelectParticipant.participantId: String get() = userId

/** The participant limit (chat_max_participants). */
internal val ClassesViewModel.preferences: RoomsFeatureFlags get() = flagManager
internal val RoomsFeatureFlags.maxParticipantsCount: Int get() = chatMaxParticipants

internal val ParticipantClassSelectorState.id: String? get() = selectedClassRoomId
internal val ParticipantClassSelectorState.title: String? get() = selectedWardId
internal val ParticipantClassSelectorState.maxNumberOfParticipants: Int get() = maxParticipants
internal val ParticipantClassSelectorState.selectedParticipantIds: List<String>
    get() = selectedParticipants.map { it as String }

internal fun ParticipantClassSelectorState.copy(classWithSelectableParticipants: Map<*, *>) =
    copy(mapOfClasses = classWithSelectableParticipants)

internal fun ParticipantClassSelectorState.copy(id: String?, title: String?, maxNumberOfParticipants: Int) =
    copy(selectedClassRoomId = id, selectedWardId = title, maxParticipants = maxNumberOfParticipants)

internal fun ParticipantClassSelectorState.copy(selectedParticipantIds: List<String>) =
    copy(selectedParticipants = selectedParticipantIds)

internal fun ParticipantClassSelectorState.copy(exceedMaxParticipantDialogState: UiEvent) =
    copy(maxParticipantError = exceedMaxParticipantDialogState)

// Case 4 (the in-app browser): a file's preview.

internal val WebBrowserViewModel.Companion.documentTypes: Array<String> get() = formatUsage1
internal val SetContentAsFile.fileType: String get() = mimeType

/** A file's content: its preview address, its download address, whether the preview can be shown. */
internal fun FilePreview(url: String, fileContent: String, isPreviewReady: Boolean) =
    webbrowser.File(previewUrl = url, downloadUrl = fileContent, isPreviewSupported = isPreviewReady)

// Cases 5-7 (the translations onboarding): the user's locale and the one picked before it is saved.

internal val UserLocaleReceived.locale: Locale get() = userLocale
internal val AppLocaleReceived.locale: Locale get() = appLocale
internal val OnLanguageSelected.locale: Locale get() = language

internal fun TranslationsOnboardingState.copy(userSelectedLocale: Locale, tempSelectedLocale: Locale) =
    copy(userLocale = userSelectedLocale, selectedLocale = tempSelectedLocale)

internal fun TranslationsOnboardingState.copy(tempSelectedLocale: Locale) = copy(selectedLocale = tempSelectedLocale)

/** Staff can write to a class (post messages); guardians and students can't. */
internal fun AuthUser.isTeacher(): Boolean = roomsRole == "staff"

// Cases 8-12 (the change-class screen, app.pririlor.ChangeRoomClassViewModel).

internal val app.pririlor.UpdateBadges.event: List<app.classbadges.BadgeCount> get() = badges
internal val app.pririlor.ChangeCurrentClass.classInfo: ClassInfo? get() = classRoom
internal val app.pririlor.InitializeWardsList.wards: List<Ward> get() = list

/** The classes to pick from by ward (null: the user's own, kept under no ward id). */
@Suppress("UNCHECKED_CAST")
internal val ChangeRoomClassState.teachersWithStaff: Map<Any?, List<ClassInfo>> get() = mapOfClasses as Map<Any?, List<ClassInfo>>

internal fun ChangeRoomClassState.copy(updateBadgesEvent: List<app.classbadges.BadgeCount>) = copy(badges = updateBadgesEvent)

/** The current class: its ARN id and its room. */
internal fun ChangeRoomClassState.copy(currentWardId: String, currentSubOrganizationId: String) =
    copy(selectedClassId = currentWardId, selectedRoomId = currentSubOrganizationId)

internal fun ChangeRoomClassState.copy(isTeacherRole: Boolean, teachersWithStaff: Map<Any?, List<ClassInfo>>) =
    copy(isTeacherRole = isTeacherRole, mapOfClasses = teachersWithStaff.byWardId())

internal fun ChangeRoomClassState.copy(teachersWithStaff: Map<Any?, List<ClassInfo>>) =
    copy(mapOfClasses = teachersWithStaff.byWardId())

/** The ward the screen was opened for. */
internal fun ChangeRoomClassState.copy(roomPreviousStudentId: String) = copy(currentSelectedWardId = roomPreviousStudentId)

/** Classes keyed by ward (a Ward, its id, or null for the user's own) keyed by the ward's id ("" for none). */
private fun Map<Any?, List<ClassInfo>>.byWardId(): Map<String, List<ClassInfo>> =
    mapKeys { (key, _) -> (key as? Ward)?.userId ?: key?.toString().orEmpty() }

// Cases 13-18 (the rooms menu, app.pririlor.ClassesViewModel).

internal val app.schedule.RoomsSection.tabType: app.schedule.ClassTabType get() = sectionType

/** The class screen's tabs (the classes repository selects them). */
internal val app.pririlor.ClassesViewModel.sectionSelector: app.classes.ClassesViewModel get() = classesRepository
internal val app.classes.ClassesViewModel.currentTab: app.schedule.ClassTabType? get() = selectedTab.value?.sectionType

internal fun RoomsMenuState.copy(newWardIdFromRedux: String?) = copy(currentWard = newWardIdFromRedux)
internal fun RoomsMenuState.copy(selectedSubSection: app.schedule.ClassTabType?) = copy(currentSection = selectedSubSection)

/** A section picked: the menu closes (the class screen shows the section). */
internal fun RoomsMenuState.copy(shouldSubSectionBeUpdated: Boolean) = copy(closeMenu = shouldSubSectionBeUpdated)

// Case 28 (paging's view-port hints, app.coroutine2.N_2): a hint's generation and the hint itself.

internal val androidx.paging.GenerationalViewportHint.a: Int get() = generationId
internal val androidx.paging.GenerationalViewportHint.b: androidx.paging.ViewportHint get() = hint

// Cases 16-18 (the rooms menu's sections with their badges, built as the classes repository builds its tabs).

/** A badge's kind. */
internal val app.badge.Badge.type: app.badges.BadgeType get() = badgeType

/** The menu's sections with their badge counts. */
internal val RoomsMenuState.badgesCounts: List<app.pririlor.RoomsMenuSection> get() = sectionList
internal fun RoomsMenuState.copy(badgesCounts: List<app.pririlor.RoomsMenuSection>) = copy(sectionList = badgesCounts)
internal fun RoomsMenuState.copy(selectedClassId: String, badgesCounts: List<app.pririlor.RoomsMenuSection>) =
    copy(selectedClassId = selectedClassId, sectionList = badgesCounts)
internal fun app.pririlor.RoomsMenuSection.copy(count: Int) = copy(badgesCount = count)

internal val app.pririlor.OnUserAndClassReceived.classInfo: ClassInfo get() = roomsClass

/** The flags the menu's sections depend on (behavior, forms, assignments sunset, materials). */
internal val app.pririlor.ClassesViewModel.preferences: RoomsFeatureFlags get() = flagManager
internal val RoomsFeatureFlags.thirdSectionFeature: Boolean get() = isRoomsBehaviorSectionEnabled
internal val RoomsFeatureFlags.fourthSectionFeature: Boolean get() = isRoomsFormsSectionEnabled
internal fun RoomsFeatureFlags.isFifthSectionHidden(): Boolean = isRoomsSunsetAssignmentsEnabled
internal val RoomsFeatureFlags.sixthSectionFeature: Boolean get() = isRoomsMaterialsNavEnabled

/** What a class's settings allow (behavior, classwork, materials). */
internal val app.schedule.ClassSettingsModel.thirdSectionAllowed: Boolean get() = behaviorEnabled
internal val app.schedule.ClassSettingsModel.fifthSectionAllowed: Boolean get() = isClassworkEnabled
internal val app.schedule.ClassSettingsModel.sixthSectionAllowed: Boolean get() = isMaterialsEnabled

/** The rooms menu's seven sections in their order, and which of the optional ones are shown. */
internal object RoomsMenuSections {
    val first = app.schedule.RoomsSection(sectionType = app.schedule.ClassTabType.STREAMS)
    val second = app.schedule.RoomsSection(sectionType = app.schedule.ClassTabType.MESSAGES)
    val third = app.schedule.RoomsSection(sectionType = app.schedule.ClassTabType.BEHAVIOR)
    val fourth = app.schedule.RoomsSection(sectionType = app.schedule.ClassTabType.FORMS)
    val fifth = app.schedule.RoomsSection(sectionType = app.schedule.ClassTabType.CLASSWORK)
    val sixth = app.schedule.RoomsSection(sectionType = app.schedule.ClassTabType.MATERIALS)
    val seventh = app.schedule.RoomsSection(sectionType = app.schedule.ClassTabType.CLASS_INFO)
    var showThird = false
    var showFourth = false
    var showFifth = false
    var showSixth = false
}

internal val RoomsFeatureFlags.Companion.firstSection get() = RoomsMenuSections.first
internal val RoomsFeatureFlags.Companion.secondSection get() = RoomsMenuSections.second
internal val RoomsFeatureFlags.Companion.thirdSection get() = RoomsMenuSections.third
internal val RoomsFeatureFlags.Companion.fourthSection get() = RoomsMenuSections.fourth
internal val RoomsFeatureFlags.Companion.fifthSection get() = RoomsMenuSections.fifth
internal val RoomsFeatureFlags.Companion.sixthSection get() = RoomsMenuSections.sixth
internal val RoomsFeatureFlags.Companion.seventhSection get() = RoomsMenuSections.seventh
internal var RoomsFeatureFlags.Companion.showThirdSection: Boolean
    get() = RoomsMenuSections.showThird
    set(value) { RoomsMenuSections.showThird = value }
internal var RoomsFeatureFlags.Companion.showFourthSection: Boolean
    get() = RoomsMenuSections.showFourth
    set(value) { RoomsMenuSections.showFourth = value }
internal var RoomsFeatureFlags.Companion.showFifthSection: Boolean
    get() = RoomsMenuSections.showFifth
    set(value) { RoomsMenuSections.showFifth = value }
internal var RoomsFeatureFlags.Companion.showSixthSection: Boolean
    get() = RoomsMenuSections.showSixth
    set(value) { RoomsMenuSections.showSixth = value }

/** The current class's badge subscription. */
internal var app.pririlor.ClassesViewModel.badgesJob: kotlinx.coroutines.Job?
    get() = job
    set(value) { job = value }

/** The badges (of all classes) as they change. */
internal val app.pririlor.ClassesViewModel.badgesRepository: app.badges.BadgeSubscriptionManager get() = badgesNotifier
internal val app.badges.BadgeSubscriptionManager.badges: kotlinx.coroutines.flow.StateFlow<List<app.badge.Badge>> get() = badgesFlow

/** The current class of a classes state. */
internal val app.chat.model2.ClassesUiState.value: Any? get() = classInfo

// Cases 19-21 (the organization picker's favourites, app.organization.events.OrganizationViewModel).

internal val app.organization.events.ChangeOrganizationsList.organizations: List<school.School> get() = favoriteOrganizations
internal val school.School.isFavorite: Boolean get() = isFavourite

internal fun app.organization.events.ChangeOrganizationFavState.copy(organizationList: List<school.School?>) =
    copy(favoriteOrganizations = organizationList)

internal fun app.organization.events.ChangeOrganizationFavState.copy(currentOrganizationId: Long) =
    copy(selectedOrgId = currentOrganizationId)

// Cases 22-24 (the media pages screen, app.media.pages.MediaPagesViewModel).

internal val app.media.pages.MediaPagesState.pageState: app.media.pages.PageState get() = pagesState
internal fun app.media.pages.MediaPagesState.copy(pageState: app.media.pages.PageState) = copy(pagesState = pageState)
internal fun app.media.pages.PagesAvailable.copy(selectedPage: Int) = copy(currentSelectedLinkIndex = selectedPage)

/** A single linked page under the names the pages case gives it (its title and the file's address). */
internal fun SingleLinkPage(title: String, fileUrl: String) = app.media.pages.SingleLinkPage(url = fileUrl, title = title)
