/*
 * Runs one of many small actions on a single stored target, picked by an integer code, so one
 * class can stand in for many different no-argument callbacks. Each branch casts the target to the
 * type its code expects, so a kind paired with the wrong target fails with ClassCastException when
 * invoked, not when constructed. Some branches only trigger UI or navigation side effects and
 * return Unit. Others build and return an object: an iterator, a parent fragment, a state flow, an
 * adapter or a paging source. Several paging branches also store the new source back on their
 * factory before returning it.
 */
package app.lambdas

import android.view.View
import androidx.navigation.NavController
import androidx.room.RoomSQLiteQuery
import app.athletics2.AthleticsViewModel as AthleticsEventsViewModel
import app.attachments.ui.AttachmentsViewModel
import app.behavior.ActivityLogViewModel
import app.binding.ContentCardBinding
import app.chat.dao.MessagesPagingSource
import app.chat.data.ChatRepository
import app.chat.mapper2.ChatDtoMapper
import app.chat.model2.ClassesUiState
import app.chat.threadinfo.ChatThreadViewModel as ChatPagingViewModel
import app.chat2.ChatMapper
import app.chat2.ChatThreadViewModel
import app.chat2.ChatThreadsViewModel
import app.coroutines.LazyHolder
import app.coroutines.Success
import app.coroutines.resume.ItemsLoader
import app.dashboard.DashboardPageLoader
import app.events.EventViewModel
import app.forms2.GetSchoolMobileFormsUseCase
import app.forms4.FormsViewModel
import app.sytalix.list.FormsV2ListViewModel
import app.locale.GetCurrentLocaleUseCase
import app.login.AccessDependencies
import app.navigation.FragmentNavigation
import app.notification.messages.NotificationMessageAdapter
import notifications.ui.NotificationsViewModel
import app.paging.MultiPagingSource
import app.pagination.ListPagingSource
import pbis.notes.PbisNotesViewModel
import app.schedule.ClassInfo
import app.session2.AnnouncementsDataSourceFactory
import app.ui.NewsSection
import com.branelor.auth.login.ui.LanguageSelectionFragment
import com.branelor.auth.login.ui.TranslationsOnboardingDialogFragment
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.webview.WebViewFragment
import com.branelor.forms.ui.RoomsFormsFragment
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.media.sytalix.ui.FormsV2ListFragment
import com.branelor.media.notifications.ui.NotificationsFragment
import com.branelor.notification.center.ui.NotificationCenterErrorDialog
import com.branelor.notification.center.ui.messages.MessagesNotificationsFragment
import com.branelor.pbis.behavior.BehaviorFragment

/** No-argument function whose body is chosen by [kind] and applied to [target]. */
class LambdaDispatcher(val kind: Int, val target: Any?) :
    Function0<Any?> {
    /**
     * Wraps a collection as kind 0, so each invocation yields a fresh iterator over it.
     */
    constructor(collection: Collection<*>) : this(0, collection)

    /**
     * The result is typed Any?, so a caller must know which kind it holds to use the returned
     * value; no branch catches its own cast failures.
     */
    override fun invoke(): Any? {
        val target = target
        // Codes 0 to 28 are matched explicitly; any other value, negative ones included, falls
        // through to the forms branch at the end.
        when (kind) {
            0 -> {
                return (target as Collection<*>).iterator()
            }
            1 -> {
                val fragment = target as FormV2DetailsFragment
                // The view model's close handling runs before navigateUp pops this screen, while
                // the fragment is still current.
                fragment.viewModel.onClose()
                FragmentNavigation.from(fragment).navigateUp()
                return Unit
            }
            2 -> {
                val dialog = target as NotificationCenterErrorDialog
                // requireParentFragment throws IllegalStateException if the dialog has no parent
                // fragment, so this kind only suits a dialog hosted as a child.
                return dialog.requireParentFragment()
            }
            3 -> {
                val fragment = target as NotificationsFragment
                fragment.paginationViewModel.setSource(NewsSection.TOP_HEADER)
                return Unit
            }
            4 -> {
                val viewModel = target as NotificationsViewModel
                // The factory's primary and secondary slots are cast to the announcement factory
                // and the locale use case the loader needs; a factory holding other types makes
                // these casts throw.
                val announcementsDataSourceFactory = viewModel.notificationsDataSourceFactory.primary as AnnouncementsDataSourceFactory
                val getCurrentLocaleUseCase = viewModel.notificationsDataSourceFactory.secondary as GetCurrentLocaleUseCase
                return DashboardPageLoader(announcementsDataSourceFactory, getCurrentLocaleUseCase)
            }
            5 -> {
                val fragment = target as AthleticsFragment
                fragment.filtersViewModel.setSource(NewsSection.TOP_HEADER)
                return Unit
            }
            6 -> {
                val viewModel = target as AthleticsEventsViewModel
                val factory = viewModel.athleticsDataSourceFactory
                val userId = factory.filterIds
                val mapper = factory.mapper
                // Non-empty ids are joined with commas inside brackets, so ids 3 and 7 become
                // "[3,7]"; an empty list gives an empty string, not "[]".
                val filterIds = if (userId.isNotEmpty()) userId.joinToString(prefix = "[", postfix = "]", separator = ",") else ""
                val scoresLoader = factory.scoresLoader
                val getCurrentLocaleUseCase = factory.locale
                val sourceType = factory.sourceType
                val localPagingSource = ListPagingSource(scoresLoader, getCurrentLocaleUseCase, mapper, filterIds, sourceType)
                // The new source is stored on the factory before it is returned, so the factory
                // always refers to the most recently built source.
                factory.pagingSource = localPagingSource
                return localPagingSource
            }
            7 -> {
                val viewModel = target as EventViewModel<*, *>
                // Each invocation creates a new flow seeded from initialState(), so two calls
                // never share one state holder.
                return kotlinx.coroutines.flow.MutableStateFlow(viewModel.initialState()) // the view model's state holder
            }
            8 -> {
                val fragment = target as MessagesListFragment
                fragment.notificationsViewModel.setSecondarySource(NewsSection.TOP_HEADER)
                return Unit
            }
            9 -> {
                val viewModel = target as ChatThreadsViewModel
                val repository = viewModel.repository
                // The casts require the current classes state to be a ClassesUiState whose
                // classInfo is a ClassInfo; any other state throws ClassCastException here.
                val classId = ((repository.classesRepository.tokenState.value as ClassesUiState).classInfo as ClassInfo).sectionId
                val database = repository.database
                // The single placeholder is bound to the section id below, and chats are ordered
                // so the most recent last message comes first.
                val sqliteQuery = RoomSQLiteQuery.acquire("select * from chats where class_id = ? ORDER BY last_message_send_at DESC", 1)
                sqliteQuery.bindString(1, classId)
                return MessagesPagingSource(database, sqliteQuery, database.database, arrayOf("ParticipantChatThreadCrossRef", "ParticipantEntity", "chats"), 0)
            }
            10 -> {
                val viewModel = target as ChatThreadViewModel
                val chatThread = viewModel.selectedThread.value
                // With no selected thread, the id falls back to an empty string rather than null
                // before it is bound.
                val threadId = chatThread?.id ?: ""
                val repository = viewModel.messagesThreadRepository
                val dao = repository.threadDao
                // Messages sort by status ascending first, then newest created_at first within
                // each status.
                val sqliteQuery = RoomSQLiteQuery.acquire("SELECT * FROM MessageEntity WHERE chat_thread_id == ? ORDER BY status ASC, created_at DESC ", 1)
                sqliteQuery.bindString(1, threadId)
                return MessagesPagingSource(dao, sqliteQuery, dao.database, arrayOf("ParticipantEntity", "ReadReceiptEntity", "MessageEntity"), 1)
            }
            11 -> {
                val fragment = target as WebViewFragment
                val progressBar = fragment.binding.progressBar
                // GONE hides the bar and also removes its space from the layout, unlike INVISIBLE.
                progressBar.visibility = View.GONE
                return Unit
            }
            12 -> {
                val fragment = target as MessagesNotificationsFragment
                // Each call makes a new adapter bound to the fragment's message view model.
                return NotificationMessageAdapter(fragment.messageViewModel)
            }
            13 -> {
                val binding = target as ContentCardBinding
                (binding.secondaryButton as android.widget.Checkable).isChecked = false
                return Unit
            }
            14 -> {
                val viewModel = target as AttachmentsViewModel
                val factory = viewModel.datasourceFactory
                // Mapper, key and source are cast from the factory's generic slots; the new
                // MultiPagingSource is stored back on the factory and also returned.
                val mapper = factory.mapper as ChatMapper
                val key = factory.key as String
                val repository = factory.source as ChatRepository
                return MultiPagingSource(repository, mapper, key).also { factory.pagingSource = it }
            }
            15 -> {
                val viewModel = target as ActivityLogViewModel
                val factory = viewModel.dataSourceFactory
                // the activity log's paging source, made (and kept) by its factory
                return factory.create()
            }
            16 -> {
                val fragment = target as BehaviorFragment
                fragment.overviewViewModel.setSecondarySource(NewsSection.TOP_HEADER)
                return Unit
            }
            17 -> {
                val holder = target as LazyHolder
                // Only a Success holder is accepted; any other LazyHolder state makes this cast
                // throw instead of returning a value.
                return (holder as Success).result
            }
            18 -> {
                val fragment = target as LanguageSelectionFragment
                FragmentNavigation.from(fragment).navigateUp()
                return Unit
            }
            19 -> {
                val navController = target as NavController
                // Navigates to the translations onboarding graph with no arguments, navigation
                // options or extras.
                navController.navigate(R.id.translations_onboarding_nav_graph, null, null, null)
                return Unit
            }
            20 -> {
                val fragment = target as TranslationsOnboardingDialogFragment
                // Both handleResult arguments are false; this branch derives no other value.
                fragment.handleResult(false, false)
                return Unit
            }
            21 -> {
                val fragment = target as LoginPhoneFragment
                // Like kinds 2 and 22, this returns the parent fragment and throws if the fragment
                // is not nested in one.
                return fragment.requireParentFragment()
            }
            22 -> {
                val fragment = target as LoginUserPasswordFragment
                return fragment.requireParentFragment()
            }
            23 -> {
                val fragment = target as FormsV2ListFragment
                fragment.formsViewModel.setSource(NewsSection.TOP_HEADER)
                return Unit
            }
            24 -> {
                val viewModel = target as FormsV2ListViewModel
                val factory = viewModel.formsDataSourceFactory
                // Same pattern as kind 14, but the slots must hold a DTO mapper and the school
                // forms use case.
                val mapper = factory.mapper as ChatDtoMapper
                val key = factory.key as String
                val getSchoolMobileFormsUseCase = factory.source as GetSchoolMobileFormsUseCase
                return MultiPagingSource(getSchoolMobileFormsUseCase, mapper, key).also { factory.pagingSource = it }
            }
            25 -> {
                val viewModel = target as PbisNotesViewModel
                val pbisDataSourceFactory = viewModel.pbisNotesDataSourceFactory
                val managedId = viewModel.classesRepository.state.value.data.sectionId
                // the notes' paging source for the class (managedId), made (and kept) by its factory
                return pbisDataSourceFactory.create()
            }
            26 -> {
                val accessDependencies = target as AccessDependencies
                // Delegated boolean property; the delegate stores the new value.
                accessDependencies.flagManager.flagEnabled = false
                return Unit
            }
            27 -> {
                val viewModel = target as ChatPagingViewModel
                val factory = viewModel.datasourceFactory
                // Identical construction to kind 14, reached through this view model's own
                // factory.
                val mapper = factory.mapper as ChatMapper
                val key = factory.key as String
                val repository = factory.source as ChatRepository
                return MultiPagingSource(repository, mapper, key).also { factory.pagingSource = it }
            }
            28 -> {
                val fragment = target as RoomsFormsFragment
                // Kinds 3, 5, 8, 16, 23 and 28 all pass TOP_HEADER; 3, 5 and 23 call setSource,
                // while 8, 16 and 28 call setSecondarySource.
                fragment.sharedViewModel.setSecondarySource(NewsSection.TOP_HEADER)
                return Unit
            }
            else -> {
                val viewModel = target as FormsViewModel
                val factory = viewModel.formsDataSourceFactory
                // Unlike the other paging branches, this loader is built from the factory's typed
                // fields with no casts; it too is stored on the factory before being returned.
                return ItemsLoader(factory.getFormsUseCase, factory.mapper, factory.query, factory.selectedFilter)
                    .also { factory.pagingSource = it }
            }
        }
    }
}
