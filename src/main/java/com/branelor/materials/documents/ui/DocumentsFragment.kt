package com.branelor.materials.documents.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.attachments.NavigationBackCallback
import app.binding.FormQuestionSingleSelectItemBinding
import app.documents.DocumentMapper
import app.chat2.MenuItemClickHandler
import app.staff.MenuActionExpandListener
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.ViewState
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.core.ui.customviews.WaitProgress
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import documents3.ActivityOwnerLookup
import documents3.DocumentActionHandler
import documents3.DocumentStateCollector
import documents3.DocumentsListViewModel
import documents3.DocumentsRefresher
import documents3.EmptyStateLifecycleCollector
import documents3.EventsObserver
import documents3.FoldersLifecycleCollector
import documents3.LifecycleStateCollector
import documents3.NavigationLifecycleCollector
import documents3.WaitProgressCollector
import app.downloads.DownloadFileManager
import kotlinx.coroutines.launch
import navigation.DirectionEvent
import androidx.navigation.fragment.findNavController
import app.main.MainViewModel
import news2.NewsListLambda
import news2.RefreshAction
import school.FeedSectionType
import school.Section

/**
 * Documents (job 14): browse folders with bread crumbs, search, open a document's details or preview,
 * download it. Its helpers live in documents3 (collectors, the action handler) and news2/app.* (shared
 * callbacks that switch on an int case).
 */
@Suppress("UNCHECKED_CAST")
@AndroidEntryPoint
class DocumentsFragment : Hilt_DocumentsFragment() {

    /** Set by Hilt_DocumentsFragment.injectIfNeeded(); maps documents to their options. */
    lateinit var documentMapper: DocumentMapper

    /** Set by Hilt_DocumentsFragment.injectIfNeeded(). */
    lateinit var downloadFileManager: DownloadFileManager

    /** The document mapper, under the name the helpers call. */
    val mapper: DocumentMapper
        get() = documentMapper

    /** The screen's view model (folders, documents, search, navigation). */
    val viewModel: DocumentsListViewModel by viewModels()

    /** The same view model, under the name the download and folder collectors use. */
    val documentsViewModel: DocumentsListViewModel
        get() = viewModel

    // activityViewModels(): store, extras and factory of the activity (ActivityOwnerLookup cases 0-2).
    private val uiViewModelLazy: Lazy<MainViewModel> = createViewModelLazy(
        MainViewModel::class,
        ActivityOwnerLookup(this, 0) as () -> ViewModelStore,
        ActivityOwnerLookup(this, 1) as () -> CreationExtras,
        ActivityOwnerLookup(this, 2) as () -> ViewModelProvider.Factory,
    )

    /** The activity's view model: folder-stack state for back handling, analytics consent. */
    val uiViewModel: MainViewModel
        get() = uiViewModelLazy.value

    var binding: FormQuestionSingleSelectItemBinding? = null

    /** The document an action or the options dialog is about. */
    lateinit var selectedDocument: DocumentOptions

    /** The folder shown now (NewsListLambda's folder case sets it). */
    var selectedFolderId: Long = -1L

    /** The folder the screen was opened on (argument "folderId"); on a class's materials tab, the class's materials
     *  (the folder of its room: the number the room's id ends with); opened as a school's documents section, the
     *  section's root folder (the folder of the section's id); else the one shown now. */
    val folderId: Long
        get() = arguments?.takeIf { it.containsKey(ARG_FOLDER_ID) }?.getLong(ARG_FOLDER_ID) ?: classMaterialsFolderId ?: sectionFolderId ?: selectedFolderId

    /** The root folder of the documents section the screen was opened for (the current section), read before the folder opens. */
    private var sectionFolderId: Long? = null

    private val classMaterialsFolderId: Long?
        get() = viewModel.fileModeState.data.roomId.substringAfterLast(':').toLongOrNull()
            ?.takeIf { findNavController().currentDestination?.id == R.id.materialsFragment }

    /** Document actions from the options dialog: details, download, open link (case 0). */
    val documentClickListener = DocumentActionHandler(this, 0)

    /** The same callback for the current folder's options dialog (MenuItemClickHandler case 2). */
    val menuClickListener
        get() = documentClickListener

    /** The list adapter; a tap on a document goes to DocumentActionHandler case 1 (options or viewer). */
    lateinit var adapter: DocumentsAdapter

    /** The empty-results row after the list. */
    lateinit var emptyStateAdapter: EmptyStateAdapter

    var searchItem: MenuItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.documents_fragment, container, false)
        // Binds the layout views; the first one missing is reported below.
        var missingId = R.id.toolbar
        run {
            val toolbar = ViewBindings.findChildViewById<SectionMaterialToolbar>(view, R.id.toolbar) ?: return@run
            missingId = R.id.tv_inline_status
            val inlineStatus = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tv_inline_status) ?: return@run
            missingId = R.id.progress_indicator_container
            val progress = ViewBindings.findChildViewById<WaitProgress>(view, R.id.progress_indicator_container) ?: return@run
            missingId = R.id.srl_documents
            val refresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.srl_documents) ?: return@run
            missingId = R.id.rv_documents_list
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_documents_list) ?: return@run
            missingId = R.id.txt_empty_results
            val emptyResults = ViewBindings.findChildViewById<View>(view, R.id.txt_empty_results) ?: return@run
            missingId = R.id.tab_folder_stack
            val folderStack = ViewBindings.findChildViewById<View>(view, R.id.tab_folder_stack) ?: return@run
            missingId = R.id.fab_documents_back
            val back = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab_documents_back) ?: return@run
            val root = view as CoordinatorLayout
            binding = FormQuestionSingleSelectItemBinding(
                root,
                folderStack,
                back,
                progress,
                list,
                refresh,
                emptyResults,
                toolbar,
                inlineStatus,
                0
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val documentsBinding = binding ?: return

        // List: documents, then the empty-results row
        adapter = DocumentsAdapter(DocumentActionHandler(this, 1)) { folder -> viewModel.onFolderSelected(folder.folderId) }
        emptyStateAdapter = EmptyStateAdapter()
        val list = documentsBinding.radioGroup as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = ConcatAdapter(adapter, emptyStateAdapter)

        // Pull to refresh reloads the current folder
        val refresh = documentsBinding.requiredFieldLabel as SwipeRefreshLayout
        refresh.setOnRefreshListener(RefreshAction(this, refresh))

        // Back: the floating button and the system back go up one folder (NavigationBackCallback's default case)
        val backCallback = NavigationBackCallback(12, this)
        (documentsBinding.divider as FloatingActionButton).setOnClickListener { backCallback.handleOnBackPressed() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        // Toolbar menu: search and the current folder's details
        val toolbar = documentsBinding.descriptionView as SectionMaterialToolbar
        toolbar.inflateMenu(R.menu.documents_menu)
        toolbar.menu.findItem(R.id.menu_view_details)?.setOnMenuItemClickListener(MenuItemClickHandler(2, this))
        val search = toolbar.menu.findItem(R.id.menu_search)
        searchItem = search
        search?.setOnActionExpandListener(MenuActionExpandListener(1, this))
        val searchHandler = DocumentActionHandler(this, 2)
        (search?.actionView as SearchView?)?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchHandler(query.orEmpty())
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchHandler(newText.orEmpty())
                return true
            }
        })

        // The folder shown: its documents go to the list (NewsListLambda's folder case)
        val folderRenderer = NewsListLambda(3, this, documentsBinding)
        viewModel.selectedFolder.observe(viewLifecycleOwner) { folder: DocumentFolder -> folderRenderer(folder) }

        val scope = viewLifecycleOwner.lifecycleScope
        // Open the folder the screen was opened on
        scope.launch {
            if (folderId < 0) sectionFolderId = (viewModel.currentSectionUseCase.firstSchool() as Section?)?.takeIf { it.type == FeedSectionType.DOCUMENTS }?.id
            DocumentsRefresher(this@DocumentsFragment).refresh()
        }
        // UI events, empty state, bread crumbs and list padding while started
        scope.launch { LifecycleStateCollector(this@DocumentsFragment, documentsBinding).collect() }
        scope.launch { EmptyStateLifecycleCollector(documentsBinding, this@DocumentsFragment).run() }
        scope.launch { FoldersLifecycleCollector(documentsBinding, this@DocumentsFragment).run() }
        scope.launch { NavigationLifecycleCollector(documentsBinding, this@DocumentsFragment).run() }
        scope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Leaving the screen when back is pressed on the root folder
                launch { EventsObserver(this@DocumentsFragment).run() }
                // Navigation the view model asks for (a document's details or preview)
                launch {
                    viewModel.events.collect { event ->
                        val content = event.getContentIfNotHandled() ?: return@collect
                        val direction = content.direction
                        if (content is DirectionEvent.NavigationDismiss || direction == null) findNavController().navigateUp()
                        else findNavController().navigate(direction)
                    }
                }
                // Progress and status messages
                launch {
                    val progressCollector = WaitProgressCollector(documentsBinding)
                    val stateCollector = DocumentStateCollector(this@DocumentsFragment, documentsBinding)
                    viewModel.viewState.collect { state ->
                        progressCollector.emit(state)
                        stateCollector.emit(state.state as ViewState)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchItem = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadFileManager.cleanUp(activity = requireActivity())
    }

    companion object {
        const val ARG_FOLDER_ID = "folderId"
    }
}
