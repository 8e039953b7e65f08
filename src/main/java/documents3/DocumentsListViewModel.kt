/*
 * Drives the documents list screen: a selected folder id is turned into the shown folder, whose
 * documents and bread-crumb stack the screen observes. Opening a folder, going back and searching
 * work by changing the selected id or the shown folder, and the collector started in init looks up
 * each new id and appends its folder to the stack. Going back pops the stack or, at its bottom,
 * signals the screen to leave.
 */
package documents3

import androidx.annotation.StringRes
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentFolder
import app.classes.ClassesViewModel as ClassRepository
import app.core.FlowUseCase
import app.auth.GetAuthUserUseCase
import app.directory.GetDirectoryUseCase
import app.documents.DocumentMapper
import app.extensions.isDefined
import app.analytics.Analytics
import app.chat.model2.ClassesUiState
import app.chat.model2.PreferencesStore as SharedPreferencesManager
import app.localization.DefaultLocaleUseCase as GetDefaultLocaleUseCase
import app.search.SearchDirectoryUseCase
import app.section.DocumentPager
import app.school.SchoolFlowProvider as GetCurrentSectionUseCase
import app.session2.GetCurrentSchoolUseCase
import app.ui.NavigationViewModel
import app.ward.GetCurrentWardUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DocumentsListViewModel(
    private val classRepository: ClassRepository,
    private val getDirectory: GetDirectoryUseCase,
    private val searchDirectory: SearchDirectoryUseCase,
    private val mapper: DocumentMapper,
    val sharedPreferencesManager: SharedPreferencesManager,
    getCurrentWardUseCase: GetCurrentWardUseCase,
    private val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    private val getCurrentSectionUseCase: GetCurrentSectionUseCase,
    getCurrentLocale: FlowUseCase,
    getDefaultLocaleUseCase: GetDefaultLocaleUseCase,
    getAuthUser: GetAuthUserUseCase,
    val analytics: Analytics
) : NavigationViewModel() {

    var isRefreshing: Boolean = false

    /**
     * Bread-crumb trail of visited folders; the last entry is the folder shown, and entries are
     * unique by folderId.
     */
    private val _folderStackState = MutableStateFlow<List<DocumentFolder>>(listOf())
    val folderStackState = _folderStackState

    private val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState

    private val _selectedFolder = MutableStateFlow(DocumentFolder())
    val selectedFolder = _selectedFolder.asLiveData().distinctUntilChanged()

    // -1 means that no folder is selected
    private val _selectedFolderStateId = MutableStateFlow(-1L)
    /**
     * Only real selections pass: the -1 placeholder is dropped and repeats are ignored, so the
     * init collector runs once per change.
     */
    val selectedFolderId = _selectedFolderStateId.filter { it != -1L }.distinctUntilChanged()

    /**
     * Id of the first class that is published, active and in the current ward, as a string, or an
     * empty string when none matches; combine emits only after the auth user, ward and class flows
     * have each emitted once, and the auth value itself is not used.
     */
    private val _documents = combine(
        getAuthUser(),
        getCurrentWardUseCase(),
        classRepository.classesSharedFlow
    ) { _, ward, classes ->
        classes.find {
            it.isPublished == true &&
                    it.active == true &&
                    it.wardId == ward?.id
        }.let {
            return@combine it?.id?.toString() ?: ""
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ""
    )

    private val _viewState = MutableStateFlow(ClassesUiState(ViewState(progress = R.string.loading_progress), false))
    val viewState = _viewState

    private val _backNavigation = MutableStateFlow(ClassesUiState(false, false))
    val backNavigation = _backNavigation

    // The same states under the names the screen's helpers read.
    val folderStack = _folderStackState
    val folderStackView: StateFlow<List<DocumentFolder>> = _folderStackState
    val loadingStateView: StateFlow<Boolean> = _loadingState
    /** Whether a folder below the root is shown (the bread crumbs and the back button show then). */
    val selectedFolderIdFlow: Flow<Boolean> = _selectedFolderStateId.map { it > 0 }
    val backNavigationOut: StateFlow<ClassesUiState> = _backNavigation
    /** Status messages shown in the screen's inline status line instead of a snackbar. */
    val isInlineStatus = MutableStateFlow(false)
    /** The documents of the folder shown. */
    val documents: StateFlow<List<Document>> = _selectedFolder
        .map { it.getDocuments() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The loader reads the shown folder's id and the current locale at each load, not at
     * construction, so it pages the folder shown at that moment.
     */
    val documentPager = DocumentPager {
        getDirectory(
            _selectedFolder.value.folderId,
            getCurrentLocale().first(),
            getDefaultLocaleUseCase()
        )
    }

    // What the screen's callbacks read (DocumentActionHandler, DownloadStatusCollector, MenuItemClickHandler).
    val classesRepository: ClassRepository get() = classRepository
    val currentSchoolUseCase: GetCurrentSchoolUseCase get() = getCurrentSchoolUseCase // the school the documents are of (TrackDocumentsViewed)
    val currentSectionUseCase: GetCurrentSectionUseCase get() = getCurrentSectionUseCase // the section the documents are of (its root folder)
    /**
     * Excluding the search placeholder folder keeps this on the last real folder while results are
     * shown, so a new search runs in that folder rather than in the previous results.
     */
    val currentFolder = ShownFolderState(_selectedFolder.filter { it.folderId != DocumentFolder.SEARCH_TEMP_FOLDER_ID }
        .stateIn(viewModelScope, SharingStarted.Eagerly, DocumentFolder()), _selectedFolder)
    suspend fun searchDocuments(query: String) {
        // A null result leaves the shown folder and the stack unchanged.
        val results = searchDirectory.search(currentFolder.value.folderId, query) ?: return
        setSelectedFolderId(DocumentFolder.SEARCH_TEMP_FOLDER_ID)
        _selectedFolder.emit(results)
    }
    val documentState: StateFlow<DocumentFolder> get() = _selectedFolder // the folder shown (its options sheet)
    val fileModeState get() = classRepository.uiState.value // a class's materials (file mode) when a class is selected
    fun trackFileDownloaded(mimeType: String) = analytics.track("materials_file_downloaded", mapOf("file_type" to mimeType))

    init {
        viewModelScope.launch {
            // Each new id is looked up; an id with no folder is skipped, otherwise the folder is
            // shown and appended to the stack unless it is already in it, so going back to an
            // earlier folder does not duplicate it.
            selectedFolderId.collect { folderId ->
                val folder = searchDirectory(folderId) ?: return@collect
                _selectedFolder.emit(folder)
                _folderStackState.emit(_folderStackState.value.addFolderIfAbsent(folder))
            }
        }
    }

    fun refresh(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            getDirectory.refresh(forceRefresh)
        }
    }

    fun backPressed() {
        // With the stack [root, A, B], the entry before the last is A; getDocumentFiles drops B
        // and selects A, and the collector leaves [root, A] because A is already present. With one
        // entry or none, the screen is told to navigate back instead.
        if (_folderStackState.value.size > 1) {
            // the last entry is the current folder, go to the one before it
            val folder = _folderStackState.value.getOrNull(_folderStackState.value.lastIndex - 1)
            folder?.let { folder -> getDocumentFiles(folder) }
        } else {
            _backNavigation.value = ClassesUiState(true, false)
        }
    }

    fun onFolderSelected(folderId: Long) {
        // Branches are tried in order, so -1 reaches backPressed only when isDefined() is false
        // for it.
        when {
            folderId.isDefined() -> {
                if (folderId != -1L) {
                    viewModelScope.launch {
                        setSelectedFolderId(folderId)
                    }
                }
            }
            folderId == -1L -> {
                backPressed()
            }
        }
    }

    fun getDocumentFiles(folder: DocumentFolder) {
        viewModelScope.launch {
            // Dropping the shown folder first lets the collector's append rebuild the trail; if
            // the folder is already the selected one, no new id is emitted and the stack just
            // loses its last entry.
            _folderStackState.emit(_folderStackState.value.dropLast(1))
            setSelectedFolderId(folder.folderId)
        }
    }

    suspend fun setSelectedFolderId(id: Long) {
        if (_selectedFolderStateId.value != id) {
            _selectedFolderStateId.emit(id)
        }
    }

    suspend fun setViewState(
        loading: Boolean = true,
        error: Boolean = false,
        @StringRes messageRes: Int = R.string.loading_progress
    ) {
        _viewState.emit(ClassesUiState(ViewState(loading, messageRes, error), false))
    }

    private fun List<DocumentFolder>.addFolderIfAbsent(folder: DocumentFolder): List<DocumentFolder> {
        // Compared by folderId only: adding folder 7 to [3, 7] returns the same list, and adding
        // it to [3] returns [3, 7].
        return if (this.none { it.folderId == folder.folderId }) {
            this + folder
        } else {
            this
        }
    }

    /** Another class is chosen: its documents are loaded again. */
    fun onCurrentClassChanged(@Suppress("UNUSED_PARAMETER") currentClass: Any?) = refresh(true)
}
