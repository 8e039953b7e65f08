/*
 * Holds the selected class and the user's class list as state flows, and builds the class's tabs
 * from its settings, the feature flags and whether the signed-in user is a guardian. selectClass
 * records the choice in preferences and finds the class in the loaded list. It then fetches the
 * class's settings through loadSettingsAndSelect, rebuilds the tabs and moves to STREAMS if the
 * current tab is no longer offered. selectTab publishes the chosen section to selectedTab, or a
 * LOGIN section when the tab is null or not offered. The header interceptor's class and ward ids
 * follow the selection, and reset clears them along with the state.
 */
package app.classes

import app.chat.model2.ClassesUiState
import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.PreferencesStore
import app.chat.model2.SuccessWithStringRes
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.UnitValue
import app.helpers.MediaMappers
import app.interceptors.HeaderInterceptor
import app.auth.GetAuthUserUseCase
import app.model2.AuthUser
import app.rooms.settings.RoomsFeatureFlags
import app.schedule.ClassInfo
import app.schedule.ClassSettingsModel
import app.schedule.ClassTabType
import app.schedule.RoomsSection
import app.serialization.ResultUtils
import app.util.BooleanUtils
import com.branelor.rooms.classes.provider.repository.models.ClassSettingsDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.UUID

/**
 * The auth user flow is collected eagerly in appScope, so that collection runs for as long as
 * appScope does, not just while a screen observes this object.
 */
class ClassesViewModel(
    private val headerInterceptor: HeaderInterceptor,
    internal val classesApi: ClassesApi,
    private val classesMapper: MediaMappers,
    private val appScope: kotlinx.coroutines.CoroutineScope,
    private val flagManager: RoomsFeatureFlags,
    private val sharedPreferencesManager: PreferencesStore,
    getAuthUser: GetAuthUserUseCase
) : Session {

    companion object {
        /**
         * The state at start and after reset: an empty ClassInfo with transparency off.
         */
        val defaultState = ClassesUiState(ClassInfo(), false)
        /** No classes counted yet (the streams screen's starting class count). */
        val INITIAL_COUNT = ClassesCount(0)
    }

    /** How many classes the user has (the streams screen's class count). */
    data class ClassesCount(val count: Int)

    /**
     * Set by selectTab when a tab matches, or to STREAMS by a settings load that finds none set.
     * It stays the same across class changes and only reset clears it.
     */
    var currentTabType: ClassTabType? = null
        private set

    /**
     * The writable flows stay private; the public properties expose them read-only.
     */
    private val _uiState = MutableStateFlow(defaultState)
    val uiState: StateFlow<ClassesUiState> = _uiState
    private val _classes = MutableStateFlow<List<ClassInfo>>(emptyList())
    val classes: StateFlow<List<ClassInfo>> = _classes

    // The same states under the names other screens read: the selected class, the classes list.
    val state: StateFlow<ClassesUiState> get() = uiState
    val currentClassFlow: StateFlow<ClassesUiState> get() = uiState
    val selectedClass: StateFlow<ClassesUiState> get() = uiState
    val currentClass: StateFlow<ClassesUiState> get() = uiState
    val classesSharedFlow: StateFlow<List<ClassInfo>> get() = classes
    /** The current class, under the name the chat threads' paging source (LambdaDispatcher case 9) reads it. */
    val tokenState: StateFlow<ClassesUiState> get() = uiState

    /** The current class, under the name the rooms menu (app.pririlor.ClassesViewModel) reads it. */
    val classesState: StateFlow<ClassesUiState> get() = uiState

    /** A section of the rooms menu picked: its tab is selected. */
    fun selectSection(section: RoomsSection) = selectTab(section.sectionType)

    /** The current class's sections (tabs), as the rooms menu lists them (badge counts start at 0). */
    val sections: kotlinx.coroutines.flow.Flow<List<app.pririlor.RoomsMenuSection>>
        get() = kotlinx.coroutines.flow.flow { uiState.collect { emit(buildTabs().map { app.pririlor.RoomsMenuSection(it, 0) }) } }
    val classesFlow: StateFlow<List<ClassInfo>> get() = classes

    /** True when turning in work is off for the selected class (its classwork setting): the streams' submit buttons hide. */
    fun isScoreHidden(): Boolean = !uiState.value.data.settings.isClassworkEnabled
    /**
     * Classes keyed by ward id. The flow is public and writable, so callers fill it;
     * getClassesForWard copies one entry into classes.
     */
    val classesByWard = MutableStateFlow<Map<String, List<ClassInfo>>>(emptyMap())
    val optionsState = MutableStateFlow<Map<String, Any>>(emptyMap())

    /**
     * Holds null until the use case emits, and buildTabs treats null as "not a guardian". So FORMS
     * stays absent until a user is known and the tabs are rebuilt.
     */
    private val authUser = getAuthUser.invoke().stateIn(
        appScope,
        SharingStarted.Eagerly,
        null
    )
    // Built after authUser is assigned, since buildTabs reads it
    private var tabs: ArrayList<RoomsSection> = buildTabs()

    /**
     * Null means no tab is chosen. Because a StateFlow drops equal values, selectTab sets null
     * first when the same tab is picked again, so collectors see it emitted anew.
     */
    private val _selectedTab = MutableStateFlow<RoomsSection?>(null)
    val selectedTab: StateFlow<RoomsSection?> = _selectedTab.asStateFlow()

    /**
     * Clears the state, the header ids and the current tab, then publishes the LOGIN section
     * through selectTab(null). The cached tabs are kept.
     */
    fun reset() {
        _uiState.value = defaultState
        _classes.value = emptyList()
        headerInterceptor.classId = null
        headerInterceptor.wardId = null
        currentTabType = null
        selectTab(null)
    }

    /**
     * STREAMS and MESSAGES always lead and CLASS_INFO always ends the list. For example, with only
     * classwork enabled and the assignments-sunset flag off, the result is STREAMS, MESSAGES,
     * CLASSWORK, CLASS_INFO.
     */
    private fun buildTabs(): ArrayList<RoomsSection> {
        val result = ArrayList<RoomsSection>()
        result.add(RoomsSection(sectionType = ClassTabType.STREAMS))
        result.add(RoomsSection(sectionType = ClassTabType.MESSAGES))

        if (flagManager.isRoomsBehaviorSectionEnabled && uiState.value.data.settings.behaviorEnabled) {
            result.add(RoomsSection(sectionType = ClassTabType.BEHAVIOR))
        }

        if (flagManager.isRoomsFormsSectionEnabled) {
            val value = authUser.value
            val userNullable = if (value != null) {
                ResultUtils.dataOrNull(value) as AuthUser?
            } else null
            val isGuardian = userNullable?.let { it.isGuardian() } ?: null
            // A null here, whether no user yet or none unwrapped, counts as false, so FORMS needs
            // a user known to be a guardian.
            if (BooleanUtils.orFalse(isGuardian)) {
                result.add(RoomsSection(sectionType = ClassTabType.FORMS))
            }
        }

        // The sunset flag hides classwork even when the class enables it.
        if (uiState.value.data.settings.isClassworkEnabled && !flagManager.isRoomsSunsetAssignmentsEnabled) {
            result.add(RoomsSection(sectionType = ClassTabType.CLASSWORK))
        }

        if (flagManager.isRoomsMaterialsNavEnabled && uiState.value.data.settings.isMaterialsEnabled) {
            result.add(RoomsSection(sectionType = ClassTabType.MATERIALS))
        }

        result.add(RoomsSection(sectionType = ClassTabType.CLASS_INFO))
        return result
    }

    /**
     * Does nothing while no classes are loaded. Otherwise it reloads settings for the current
     * class on appScope and discards the result; a current class with an empty sectionId ends at
     * the first check.
     */
    fun scheduleWorkIfNeeded() {
        if (_classes.value.isNotEmpty()) {
            appScope.launch {
                loadSettingsAndSelect(uiState.value.data)
            }
        }
    }

    /**
     * Returns ErrorWithStringRes for an empty sectionId, for an id not in classes, or when the
     * settings call throws. Otherwise it publishes the matching class with fresh settings, saves
     * its id and returns SuccessWithStringRes with the match.
     */
    private suspend fun loadSettingsAndSelect(classInfo: ClassInfo): Any? {
        if (classInfo.sectionId.length == 0) {
            return ErrorWithStringRes(ClassInfo())
        }

        val sectionId = classInfo.sectionId
        if (sectionId.length > 0) {
            val match = classes.value.firstOrNull { it.sectionId == sectionId }
            if (match == null) {
                return ErrorWithStringRes(ClassInfo())
            }

            var apiResult: Response<*>? = null
            try {
                apiResult = classesApi.getClassSettings(classInfo.arnId)
            } catch (e: Exception) {
                return ErrorWithStringRes(ClassInfo())
            }

            // This runs only after the settings call returned, so a failed load leaves the current
            // tab null.
            if (currentTabType == null) {
                currentTabType = ClassTabType.STREAMS
            }

            // Set before the new state is published, so a collector reacting to it already finds
            // the new class id in the interceptor.
            headerInterceptor.classId = sectionId

            // A null body or null settings turns every flag below into false through orFalse.
            val classSettings = (apiResult?.body() as ClassSettingsDTO?)?.settings

            val settingsModel = ClassSettingsModel(
                isDocumentsEnabled = BooleanUtils.orFalse(classSettings?.isDocumentsEnabled),
                isMessagesEnabled = BooleanUtils.orFalse(classSettings?.isMessagesEnabled),
                isClassInfoEnabled = BooleanUtils.orFalse(classSettings?.isClassInfoEnabled),
                isAnnouncementsEnabled = BooleanUtils.orFalse(classSettings?.isAnnouncementsEnabled),
                isClassworkEnabled = BooleanUtils.orFalse(classSettings?.isClassworkEnabled),
                behaviorEnabled = BooleanUtils.orFalse(classSettings?.isBehaviorEnabled),
                isMaterialsEnabled = BooleanUtils.orFalse(classSettings?.isMaterialsEnabled)
            )

            // Identity fields come from the entry in the loaded list, not from the argument; only
            // the settings come from the API.
            val updatedClassInfo = ClassInfo(
                className = match.className,
                colorCode = match.colorCode,
                sectionId = match.sectionId,
                arnId = match.arnId,
                numberId = match.numberId,
                termClassComposeId = match.termClassComposeId,
                teachers = match.teachers,
                settings = settingsModel,
                roomId = match.roomId,
                buildingId = match.buildingId
            )

            _uiState.value = ClassesUiState(classInfo = updatedClassInfo, isShowTransparency = false)
            sharedPreferencesManager.putString("last_selected_class", classInfo.sectionId)
            return SuccessWithStringRes(match)
        }

        val fallback = uiState.value.data
        _uiState.value = ClassesUiState(fallback, false)
        val newFallback = uiState.value.data
        sharedPreferencesManager.putString("last_selected_class", newFallback.sectionId)
        return SuccessWithStringRes(uiState.value.data)
    }

    /** The settings store, under the name the last class's selection (selectLastClass) reads it by. */
    val preferences: PreferencesStore get() = sharedPreferencesManager

    /** The class picked (none: nothing changes) is selected as [selectClass] does. */
    suspend fun updateSelectedClass(classInfo: ClassInfo?) {
        classInfo?.let { selectClass(it.sectionId) }
    }

    /**
     * The preference is written before the lookup, so even an unknown id is remembered, though it
     * returns ErrorWithStringRes and leaves the state alone. If BEHAVIOR was current and the new
     * class disables behavior, the rebuilt list lacks it and STREAMS is selected. A null current
     * tab after a failed load also leads to STREAMS.
     */
    suspend fun selectClass(sectionId: String): Any? {
        sharedPreferencesManager.putString("last_selected_class", sectionId)
        val match = classes.value.firstOrNull { it.sectionId == sectionId }
            ?: return ErrorWithStringRes(ClassInfo())

        val result = loadSettingsAndSelect(match)
        // This rebuild is local; the cached tabs field used by selectTab is not replaced here.
        val rebuiltTabs = buildTabs()
        if (rebuiltTabs.none { it.sectionType == currentTabType }) {
            selectTab(ClassTabType.STREAMS)
        }

        return if (result is FormsStatus) result else ErrorWithStringRes(ClassInfo())
    }

    /** The tab last selected, as LoginStateHandler reads it. */
    val tabType: ClassTabType? get() = currentTabType

    /** Opens the classes on [tabType]; null opens the "sign in again" tab (LoginStateHandler). */
    fun openTab(tabType: ClassTabType?) = selectTab(tabType)

    /**
     * Picks from the cached tabs and rebuilds the cache only on a miss. For example, MATERIALS
     * requested while the class has materials off is still missing after the rebuild. A LOGIN
     * section is then published, and currentTabType keeps its old value.
     */
    fun selectTab(tabType: ClassTabType?): Unit {
        val existing = _selectedTab.value
        if (existing?.sectionType == tabType) {
            _selectedTab.value = null
        }

        // Each LOGIN section gets a fresh random id, so repeated calls are unequal values and each
        // one emits.
        if (tabType == null) {
            _selectedTab.value = RoomsSection(
                sectionId = UUID.randomUUID(),
                sectionType = ClassTabType.LOGIN
            )
            return
        }

        if (tabs.none { tabType == it.sectionType }) {
            tabs = buildTabs()
        }

        val matched = tabs.firstOrNull { tabType == it.sectionType }
        if (matched != null) {
            currentTabType = matched.sectionType
            _selectedTab.value = matched
        } else {
            _selectedTab.value = RoomsSection(
                sectionId = UUID.randomUUID(),
                sectionType = ClassTabType.LOGIN
            )
        }
    }

    fun classesOf(wardId: String): List<ClassInfo>? = classesByWard[wardId] // a ward's classes, read only

    /**
     * Publishes the ward's list as classes, or an empty list for an unknown ward, replacing the
     * list that selection searches. The selected class in uiState is left unchanged.
     */
    fun getClassesForWard(wardId: String): List<ClassInfo> {
        val classes: List<ClassInfo> = this.classesByWard.value.get(wardId) ?: emptyList()
        _classes.value = classes
        return this.classesByWard.value.get(wardId) ?: emptyList()
    }

    /**
     * A success wraps the body, or a new Any() when the body is null. A non-2xx response and a
     * thrown exception both give DataResultFailure(UnitValue), so callers cannot tell them apart.
     */
    suspend fun fetchClassDetails(sectionId: String): Any? {
        return try {
            val response = classesApi.getClassDetails(sectionId) as Response<*>
            if (response.isSuccessful) {
                DataResultSuccess(response.body() ?: Any())
            } else {
                DataResultFailure(UnitValue)
            }
        } catch (e: Exception) {
            DataResultFailure(UnitValue)
        }
    }
}
