/*
 * Maps an integer providerId to one constructed object. get() switches on the id, pulls
 * dependencies from the app-wide AppComponent and the scoped FormsModuleFactory, and returns the
 * new object as Any, so callers must cast it. The factory stores nothing, so each get() call
 * evaluates the constructor expressions again. Several cases read through a provider a type that
 * another case builds, for example 14 and 15, 29 and 30, or 70 and 71, and case 44 re-enters the
 * class with id 45. Case 76 also registers event handlers and launches coroutines before it
 * returns its object.
 */
package app.di

import app.classes.ClassesViewModel as AccountRepository
import app.behavior.ActivityLogViewModel
import app.behavior.StudentOverviewViewModel
import analytics2.AnalyticsTracker
import app.pririlor.CurrentClassUseCase as AnnouncementsRepository
import app.core.ApplicationComponent
import app.repository.AppRepository
import app.assignments.ResponseMapper
import app.assignments.AssignmentsRepository as AssignmentUseCase
import app.assignments.AssignmentApi
import kotlinx.coroutines.CoroutineDispatcher as ClickHandler
import async.Launcher
import app.athletics2.AthleticsViewModel as AthleticsEventsViewModel
import app.attachments.repository.AttachmentUseCase
import app.attachments.AttachmentsViewModel as AttachmentUploadViewModel
import app.attachments.AttachmentViewModel
import app.ward.WardSelectionUseCase as BadgeSubscriptionManager
import app.chat.data.ChatRepository
import app.chat.ThreadLoader as ChatMessageSource
import app.chat.ParticipantLookupUseCase as ChatParticipantsLoader
import app.chat.ChatFetchUseCase as ChatThreadSource
import app.chat.mapper.MessageMapper as MessageFormatter
import app.chat.threadinfo.ChatThreadViewModel as ChatInfoViewModel
import app.chat.threaddetails.ChatViewModel as ChatListViewModel
import app.chat.mapper2.ChatDtoMapper
import app.chat.models.ChatMapper as ChatModelMapper
import app.attachments.ui.AttachmentsViewModel as NotificationsViewModel
import app.chat.dao.MessageListDao
import app.chat2.ClassesViewModel as ChatComposerViewModel
import app.chat2.ChatMapper
import app.chat2.MessagesThreadViewModel as ChatThreadViewModel
import app.chat2.ChatThreadsViewModel
import app.auth.countryselector.ContentFunction as HandlerBlock
import classinfo.ClassInfoViewModel
import app.classwork.ClassworkFilterState
import app.classwork.assignments.ClassworkViewModel
import app.valsalin.ui.ValsaLinViewModel
import app.helpers.RemoteDataMapper as CombinedSource
import app.helpers.CodecProbeFactory as DataMapper
import app.helpers.AppDataHelper as ErrorMapper
import common.ResponseParser
import app.helpers.MediaMappers as TextFormatter
import auth2.AuthSyncTask as DeviceRegistration
import documents3.DocumentDetailViewModel
import documents3.DocumentLoadingViewModel
import documents3.DocumentsListViewModel as DocumentPreviewViewModel
import app.dining.DiningViewModel as EditorViewModel
import app.analytics.Analytics
import app.events3.EventsViewModel
import feed.FeedSource
import flows.FlowCollectors
import flows.TransformedFlow
import app.form.question.FormViewModel
import formsapi.HomeFormsApi
import app.forms.callbacks.EmailValidationViewModel
import app.forms.callbacks.FormV2DetailsViewModel
import formsflow.SubmissionFlow
import app.callbacks.SectionViewModel as FormsInteractor
import app.sytalix.list.FormsV2ListViewModel
import app.forms4.FormsViewModel
import app.remote.mapper.AthleticsMapper as FormsMapper
import app.coroutines.resume.FormsRepository as FormsStore
import app.chat.flow.AttachmentsHelper
import app.badges.BadgeSubscriptionManager as HistoryRepository
import homecard.HomeCardViewModel
import homeforms.HomeFormsViewModel
import app.media.home.HomeViewModel
import app.imageeditor.ImageEditorViewModel
import inject.Checks
import announcements.AnnouncementViewModel as NotificationListeners
import app.livefeed.LiveFeedViewModel
import app.localization.DefaultLocaleUseCase
import app.notificationcount.NotificationCenterUnreadCount as SharedLock
import app.main.MainViewModel
import app.media.menu.MediaMenuViewModel
import notifications.ui.NotificationsViewModel as MediaPagesViewModel
import app.mapping.MimeTypeParser
import retrofit2.Retrofit as RetrofitClient
import news2.NewsViewModel
import app.notificationcenter.NotificationCenterViewModel
import app.notificationcenter.AttachmentMapper as Toggle
import app.notificationcount.RetrofitBuilder as NotificationSources
import app.notifications.NotificationQuery
import app.cleanup.ClearInfoDataUseCase as NotificationPublisher
import app.coroutine2.DocumentRepository as Notifier
import pbis.source.PbisNotesDataSourceFactory as NoteSender
import activitylog.ActivityLogDataSourceFactory as PagingSourceHolder
import app.auth.countryselector.AppLocaleCollector
import app.auth.countryselector.AppLocaleReceived
import app.auth.countryselector.ApplicationResolver
import app.auth.countryselector.LoginViewModel as AuthSessionLoader
import app.auth.countryselector.TranslationsOnboardingEvent.OnConsumeCloseScreenEvent as CloseScreenEvent
import app.auth.countryselector.CloseScreenEventCollector
import onboarding.EventTypeFilter
import app.auth.countryselector.LanguageSelectionCollector
import app.auth.countryselector.LanguageViewModel
import app.chat2.ChatUpdateLambda as LocaleEventHandler
import app.auth.countryselector.LocaleSyncCollector as LocaleSyncTask
import app.auth.countryselector.LoginViewModel2 as LoginViewModel
import app.auth.countryselector.OnLanguageSelected
import app.auth.countryselector.SaveClickedCollector
import app.auth.countryselector.OnSaveClicked as SaveClickedEvent
import app.auth.countryselector.SettingsStateHolder
import app.auth.countryselector.TranslationsOnboardingEvent.OnConsumeShowErrorEvent as ShowErrorEvent
import app.auth.countryselector.ShowErrorEventCollector
import app.auth.countryselector.UserLocaleCollector
import app.auth.countryselector.UserLocaleReceived
import com.branelor.media.notifications.provider.repository.remote.api.NotificationsApi as PagesApi
import app.session2.AnnouncementsDataSourceFactory as PagesSource
import app.locales.GetSupportedLocalesUseCase as DataHelper
import pbis.notes.PbisNotesViewModel
import app.chat.model2.PreferencesStore
import provider.ProviderModule
import app.notificationcenter.NotificationCenterAnnouncementDataSourceFactory as CompositeUseCase
import app.session2.DatasourceFactory as ListLoader
import app.notificationcenter.NotificationCenterMessagesDataSourceFactory as PagedLoader
import requests.ServiceSource
import app.pririlor.ClassesViewModel as RoomClassesViewModel
import app.pririlor.ChangeRoomClassViewModel as RoomDetailsViewModel
import app.pririlor.RoomsMenuViewModel
import app.school.SchoolFlowProvider
import app.school.DefaultSchoolStore as SchoolSelectionUseCase
import app.school.SetCurrentSchoolUseCase
import app.schools.remote.SchoolRemoteSource
import app.organization.events.SchoolsMenuViewModel as SchoolSelectionViewModel
import app.organization.events.OrganizationViewModel as SchoolSwitcherViewModel
import app.coroutine.ViewModelScopes
import services.ServiceProviders
import app.settings.TermsOfUseViewModel as AccountSettingsViewModel
import app.settings.NotificationSettingsViewModel as GetSchoolMobileFormsUseCase
import app.settings.NotificationsViewModel as NotificationSettingsViewModel
import app.settings.MainViewModel as ProfileViewModel
import app.settings.ContactVerificationViewModel as SecurityViewModel
import app.settings.SettingsViewModel
import app.settings.TimezoneListViewModel as TermsOfUseViewModel
import sources.SourceLoader
import sources.SourceService
import app.staff.StaffFlowLambda as PreferredLanguageHandler
import app.staff.StaffViewModel
import app.pagination.StaffDependencies
import app.locale.GetTimeZonesUseCase as KeyValueStore
import streams.StreamsDataSource
import app.submission.SubmissionApi
import app.submit.usecase.GetSubmissionHistoryUseCase
import app.submit.assignment.SubmitAssignmentArgsViewModel
import app.submit.assignment.SubmitAssignmentViewModel
import app.sections.SetCurrentSectionUseCase as Binding
import app.sync5.SyncRepository
import app.streams.StreamsDataSourceFactory
import app.rooms.streams.StreamsViewModel as TagSelectionViewModel
import app.device.GetNotificationDeviceUseCase as Clock
import app.ui.AuthMapper
import app.ui.DialogHelper
import app.ui.NotificationsViewModel as SimpleViewModel
import app.notifications.CreateNotificationDeviceUseCase as SimpleUseCase
import webbrowser.WebBrowserViewModel
import androidx.work.WorkManager as WorkManagerWrapper
import app.auth.di.AuthModule
import app.settings.SaveUserTimeZoneUseCase
import app.core.FlowUseCase
import app.locale.GetCurrentLocale
import app.remote.mapper.RemoteDataMapper as StaffSource
import kotlinx.coroutines.Dispatchers
import app.helpers.UiHelpers
import app.streams.StreamItemMapper
import app.helpers.RemoteDataMapper as NotificationsFactory
import app.documents.DocumentMapper
import app.ward.GetCurrentWardUseCase
import app.preferences.PreferencesStore as ValsaLinPreferences
import modules.AuthApiModule

/**
 * Creates the dependency selected by [providerId].
 */
class ProviderFactory(
    @JvmField val appComponent: AppComponent,
    @JvmField val scopedComponent: FormsModuleFactory,
    @JvmField val providerId: Int
) : ProviderModule {

    /**
     * Only the branch matching providerId is evaluated, so dependencies belonging to other cases
     * are never requested. Provider results are narrowed with as. If a provider hands back another
     * type, the failure is a ClassCastException here, not a later error inside the constructed
     * object.
     */
    override fun get(): Any {
        // The when is used as an expression, so the last value of each branch is the return value.
        // This includes block branches that end in a bare local, such as submissionApi in case 69.
        // Ids 0 to 77 and 90 have branches. Any other id reaches else and throws an AssertionError
        // that carries the id.
        return when (providerId) {
            // Takes its PagingSourceHolder from the scoped pagingSourceHolder provider. Case 1
            // constructs that same type from the calendar use case and the badge subscription
            // manager.
            0 -> ActivityLogViewModel(
                FormsModuleFactory.pagingSourceHolder(scopedComponent).get() as PagingSourceHolder,
                AppComponent.accountRepository(appComponent).get() as AccountRepository
            )

            // calendarUseCase(scopedComponent) is passed as returned, with no provider .get() and
            // no cast. Only the badge manager goes through a provider and a cast.
            1 -> PagingSourceHolder(FormsModuleFactory.calendarUseCase(scopedComponent),
                AppComponent.badgeSubscriptionManager(appComponent).get() as BadgeSubscriptionManager)

            // The arguments are gathered into locals first, so that the context check and the
            // WorkManager lookup finish before NotificationListeners is constructed. The locals
            // are declared in the same order as the constructor parameters, except that context is
            // not passed on.
            2 -> {
                val deviceRepository = AppComponent.deviceRepository(appComponent)
                // Two AttachmentsHelper objects are made with the same argument 9 and fill two
                // separate parameters. Because they share a type, swapping firstHelper and
                // secondHelper would still compile.
                val firstHelper = AttachmentsHelper(9)
                // Toggle is given a Boolean here, while case 45 passes the Int 12. The class is
                // therefore called through two different constructor signatures in this factory.
                val toggledHelper = Toggle(false)
                val secondHelper = AttachmentsHelper(9)
                // The context comes from the application component held by appComponent. It goes
                // through Checks.requireProvided before WorkManager receives it.
                val context = appComponent.applicationComponent.context
                Checks.requireProvided(context)
                // WorkManager.getInstance(context) returns the process-wide WorkManager. That
                // result is checked as well before it is passed to the view model.
                val workManager = WorkManagerWrapper.getInstance(context)
                Checks.requireProvided(workManager)
                // PagesSource is built here from messagesRoute() alone. Case 49 builds the same
                // type from a PagesApi and a school flow, and case 64 repeats the form used here.
                val messagesUseCase =
                    PagesSource(appComponent.messagesRoute())
                val localeUseCase = AppComponent.localeUseCase(appComponent)
                val defaultLocale = DefaultLocaleUseCase()
                // The tracker is read from scopedComponent.appComponent, not from the factory's
                // own appComponent field, and is paired with the Int 8. Case 64 uses the same
                // pair.
                val analytics = Analytics(
                    scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 8
                )
                val accountRepository = AppComponent.accountRepository(appComponent).get() as AccountRepository

                NotificationListeners(
                    deviceRepository,
                    firstHelper,
                    toggledHelper,
                    secondHelper,
                    workManager,
                    messagesUseCase,
                    localeUseCase,
                    defaultLocale,
                    analytics,
                    accountRepository
                )
            }

            // settingsUseCase is called with 11 here. The same factory method is called with 0, 7
            // and 9 in other cases, so the argument must stay with its case when code is moved.
            3 -> SettingsViewModel(
                FormsModuleFactory.notificationPreferences(scopedComponent),
                AppComponent.authUser(appComponent),
                AppComponent.sessionStore(appComponent),
                FormsModuleFactory.settingsUseCase(scopedComponent, 11),
                AppComponent.eventTracker(appComponent),
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 17)
            )

            // Same shape as case 25. Locals are collected first, the context is checked, and then
            // everything is passed to the view model in declaration order.
            4 -> {
                // Analytics, keyset and source all come from athletics-specific FormsModuleFactory
                // methods. eventsUseCase comes from sharedEventsUseCase, which case 25 also calls.
                val analytics = FormsModuleFactory.athleticsAnalytics(scopedComponent)
                val firstHelper = AttachmentsHelper(9)
                // keyset sits between two AttachmentsHelper locals that differ only in their Int,
                // 9 and 5.
                val keyset = FormsModuleFactory.athleticsKeyset(scopedComponent)
                val secondHelper = AttachmentsHelper(5)
                val executor = AppComponent.requestExecutor(appComponent)
                // The school flow is read from the AppComponent provider and cast to
                // SchoolFlowProvider. A provider of another type fails here.
                val schoolFlow = AppComponent.schoolFlow(appComponent).get() as SchoolFlowProvider
                val eventsUseCase = FormsModuleFactory.sharedEventsUseCase(scopedComponent)
                val localeUseCase = AppComponent.localeUseCase(appComponent)
                val defaultLocale = DefaultLocaleUseCase()
                val source = FormsModuleFactory.athleticsSource(scopedComponent)
                val component = appComponent.applicationComponent
                // The context must pass the check before the first ApplicationComponent is
                // constructed from it.
                val context = component.context
                Checks.requireProvided(context)
                // ApplicationComponent is built here with 17, and a second one below with 22. Both
                // are built from component.context.
                val firstComponent = ApplicationComponent(context, 17)
                val storageComponent = AppComponent.storageComponent(appComponent)
                // The context is read and checked a second time instead of reusing the first
                // local. Both reads go through the same component reference.
                val secondContext = component.context
                Checks.requireProvided(secondContext)
                val secondComponent = ApplicationComponent(secondContext, 22)

                // The thirteen arguments follow the local declaration order. firstComponent and
                // secondComponent share a type, so their positions have to be checked by hand,
                // because a swap still compiles.
                AthleticsEventsViewModel(
                    analytics,
                    firstHelper,
                    keyset,
                    secondHelper,
                    executor,
                    schoolFlow,
                    eventsUseCase,
                    localeUseCase,
                    defaultLocale,
                    source,
                    firstComponent,
                    storageComponent,
                    secondComponent
                )
            }

            // Returns the athletics API from ServiceProviders using a FormsModuleFactory module
            // and the shared Retrofit client. Cases 6, 19, 26, 31, 33 and 47 follow the same
            // module-plus-client pattern.
            5 -> ServiceProviders.provideAthleticsApi(
                FormsModuleFactory.athleticsModule(scopedComponent),
                AppComponent.retrofitClient(appComponent).get() as RetrofitClient
            )

            // Same module-plus-client pattern as case 5, here with the scores module.
            6 -> ServiceProviders.provideScoresApi(
                FormsModuleFactory.scoresModule(scopedComponent),
                AppComponent.retrofitClient(appComponent).get() as RetrofitClient
            )

            // Constructed with no arguments, so each get() yields an independent instance with
            // nothing injected. Cases 24, 34 and 61 do the same.
            7 -> AttachmentViewModel()

            // Two AttachmentUseCase objects each call scopedComponent.uploadClient() and take 1
            // and 2. Case 45 adds a third with 0, and case 70 uses only the one with 0.
            8 -> AttachmentUploadViewModel(
                AttachmentUseCase(scopedComponent.uploadClient(), 1),
                AttachmentUseCase(scopedComponent.uploadClient(), 2),
                AppComponent.subscriptionUseCase(appComponent)
            )

            // Combines scoped overview analytics and calendar helpers with app-wide repositories.
            // calendarEventsHolder is also passed to PbisNotesViewModel in case 66.
            9 -> StudentOverviewViewModel(
                FormsModuleFactory.overviewAnalytics(scopedComponent),
                AppComponent.accountRepository(appComponent).get() as AccountRepository,
                FormsModuleFactory.addToCalendarUseCase(scopedComponent),
                FormsModuleFactory.calendarEventsHolder(scopedComponent),
                AppComponent.eventTracker(appComponent),
                AppComponent.authUser(appComponent),
                AppComponent.badgeSubscriptionManager(appComponent).get() as BadgeSubscriptionManager
            )

            // Needs only the local store and the request executor, both read through static
            // AppComponent accessors.
            10 -> SchoolSwitcherViewModel(
                AppComponent.localStore(appComponent),
                AppComponent.requestExecutor(appComponent)
            )

            // announcementsRepositoryProvider on the scoped component supplies the type that case
            // 12 builds. sessionTimer() and userStateHolder() are instance calls on appComponent,
            // unlike the AppComponent.x(appComponent) calls around them.
            11 -> RoomDetailsViewModel(
                FormsModuleFactory.roomAnalytics(scopedComponent),
                AppComponent.accountRepository(appComponent).get() as AccountRepository,
                AppComponent.authUser(appComponent),
                scopedComponent.announcementsRepositoryProvider.get() as AnnouncementsRepository,
                appComponent.sessionTimer(),
                appComponent.userStateHolder(),
                AppComponent.badgeSubscriptionManager(appComponent).get() as BadgeSubscriptionManager,
                AppComponent.historyRepository(appComponent).get() as HistoryRepository
            )

            // Builds, from the account repository alone, the type that case 11 reads through the
            // scoped provider.
            12 -> AnnouncementsRepository(
                AppComponent.accountRepository(appComponent).get() as AccountRepository
            )

            // classInfoApi comes from FormsModuleFactory and is not cast. The account repository
            // is cast as in the other cases.
            13 -> ClassInfoViewModel(
                FormsModuleFactory.classInfoApi(scopedComponent),
                AppComponent.accountRepository(appComponent).get() as AccountRepository
            )

            // Depends on the ClassworkFilterState that case 15 constructs, read here through the
            // scoped classworkFilterState provider and cast.
            14 -> ClassworkViewModel(
                AppComponent.authUser(appComponent),
                AppComponent.badgeSubscriptionManager(appComponent).get() as BadgeSubscriptionManager,
                AppComponent.accountRepository(appComponent).get() as AccountRepository,
                FormsModuleFactory.classworkFilterState(scopedComponent).get() as ClassworkFilterState,
                AppComponent.historyRepository(appComponent).get() as HistoryRepository
            )

            // StreamsDataSource is created with 0 from a fresh messagesRoute() call. Case 65
            // creates one with 1 and one with 0 the same way.
            15 -> ClassworkFilterState(
                FormsModuleFactory.classworkToggle(scopedComponent),
                StreamsDataSource(appComponent.messagesRoute(), 0),
                AppComponent.accountRepository(appComponent).get() as AccountRepository
            )

            // ValsaLinPreferences is built from the preferences field of the shared preferences
            // manager, whose get() is not cast. Case 32 builds it the same way.
            16 -> ValsaLinViewModel(
                FormsModuleFactory.feedAnalytics(scopedComponent),
                FormsModuleFactory.feedSource(scopedComponent),
                appComponent.appRepositoryProvider.get() as AppRepository,
                AttachmentsHelper(5),
                AppComponent.requestExecutor(appComponent),
                AppComponent.localeUseCase(appComponent),
                DefaultLocaleUseCase(),
                appComponent.cacheStore(),
                AuthMapper(15),
                ValsaLinPreferences(appComponent.sharedPreferencesManagerProvider.get().preferences)
            )

            // Only settingsUseCase with 0 is needed, the same argument that case 73 uses.
            17 -> AccountSettingsViewModel(FormsModuleFactory.settingsUseCase(scopedComponent, 0))

            // GetCurrentLocale is assembled here from the locale use case and the auth user rather
            // than taken from a provider. It is followed by a fresh DefaultLocaleUseCase.
            18 -> EditorViewModel(
                FormsModuleFactory.editorAnalytics(scopedComponent),
                FormsModuleFactory.editorListLoader(scopedComponent),
                UiHelpers(5),
                AppComponent.requestExecutor(appComponent),
                AppComponent.schoolFlow(appComponent).get() as SchoolFlowProvider,
                FormsModuleFactory.editorPagedLoader(scopedComponent),
                GetCurrentLocale(AppComponent.localeUseCase(appComponent), AppComponent.authUser(appComponent)),
                DefaultLocaleUseCase()
            )

            // Same module-plus-client pattern as case 5, here for the editor module.
            19 -> ServiceProviders.provideEditorApi(
                FormsModuleFactory.editorModule(scopedComponent),
                AppComponent.retrofitClient(appComponent).get() as RetrofitClient
            )

            // ClickHandler is an import alias for kotlinx CoroutineDispatcher.
            // clickHandlerProvider must therefore yield a dispatcher, or the cast throws.
            20 -> DocumentDetailViewModel(
                FormsModuleFactory.documentDataHelper(scopedComponent),
                DocumentMapper(),
                appComponent.clickHandlerProvider.get() as ClickHandler
            )

            // Needs only the account repository.
            21 -> DocumentLoadingViewModel(
                AppComponent.accountRepository(appComponent).get() as AccountRepository
            )

            // GetCurrentWardUseCase and FlowUseCase are wrapped here around app-wide objects.
            // DocumentMapper is created fresh, as in case 20.
            22 -> DocumentPreviewViewModel(
                AppComponent.accountRepository(appComponent).get() as AccountRepository,
                FormsModuleFactory.documentStateHolder(scopedComponent),
                FormsModuleFactory.documentUserState(scopedComponent),
                DocumentMapper(),
                AppComponent.preferencesStore(appComponent).get() as PreferencesStore,
                GetCurrentWardUseCase(AppComponent.badgeSubscriptionManager(appComponent).get() as BadgeSubscriptionManager),
                AppComponent.requestExecutor(appComponent),
                AppComponent.schoolFlow(appComponent).get() as SchoolFlowProvider,
                FlowUseCase(AppComponent.localeUseCase(appComponent)),
                DefaultLocaleUseCase(),
                AppComponent.authUser(appComponent),
                FormsModuleFactory.documentAnalytics(scopedComponent)
            )

            // Both repositories come from FormsModuleFactory methods, with no provider cast.
            23 -> EmailValidationViewModel(
                FormsModuleFactory.formsRepository(scopedComponent),
                FormsModuleFactory.emailFormsRepository(scopedComponent)
            )

            // No dependencies are injected.
            24 -> FormsInteractor()

            // Mirrors case 4 but adds eventsClock and eventsComponent. Here eventsUseCase is
            // passed before the executor, where case 4 passes the executor first.
            25 -> {
                val analytics = FormsModuleFactory.eventsAnalytics(scopedComponent)
                val firstHelper = AttachmentsHelper(9)
                val keyset = FormsModuleFactory.eventsKeyset(scopedComponent)
                val secondHelper = AttachmentsHelper(5)
                val eventsUseCase = FormsModuleFactory.sharedEventsUseCase(scopedComponent)
                val executor = AppComponent.requestExecutor(appComponent)
                val localeUseCase = AppComponent.localeUseCase(appComponent)
                val defaultLocale = DefaultLocaleUseCase()
                val schoolFlow = AppComponent.schoolFlow(appComponent).get() as SchoolFlowProvider
                // clock comes from the scoped factory. Its position, after schoolFlow and before
                // the first ApplicationComponent, must match the constructor.
                val clock = FormsModuleFactory.eventsClock(scopedComponent)
                val component = appComponent.applicationComponent
                val context = component.context
                Checks.requireProvided(context)
                // As in case 4, the first ApplicationComponent takes 17 and the second takes 22,
                // each built from its own checked read of component.context.
                val firstComponent = ApplicationComponent(context, 17)
                val storageComponent = AppComponent.storageComponent(appComponent)
                // eventsComponent is placed between storageComponent and secondComponent in the
                // call below.
                val eventsComponent = FormsModuleFactory.eventsComponent(scopedComponent)
                val secondContext = component.context
                Checks.requireProvided(secondContext)
                val secondComponent = ApplicationComponent(secondContext, 22)

                // Fourteen arguments in local declaration order. The two AttachmentsHelper locals
                // and the two ApplicationComponent locals are same-type pairs whose order the
                // compiler cannot verify.
                EventsViewModel(
                    analytics,
                    firstHelper,
                    keyset,
                    secondHelper,
                    eventsUseCase,
                    executor,
                    localeUseCase,
                    defaultLocale,
                    schoolFlow,
                    clock,
                    firstComponent,
                    storageComponent,
                    eventsComponent,
                    secondComponent
                )
            }

            // Same module-plus-client pattern as case 5, here for the events module.
            26 -> ServiceProviders.provideEventsApi(
                FormsModuleFactory.eventsModule(scopedComponent),
                AppComponent.retrofitClient(appComponent).get() as RetrofitClient
            )

            // scopedComponent.logger is a property read, not a factory call. It is also passed in
            // cases 38, 45, 48, 56, 64, 68 and 77.
            27 -> FormV2DetailsViewModel(
                FormsMapper(3),
                AppComponent.serviceSource(appComponent),
                FormsModuleFactory.formDetailsRepository(scopedComponent),
                FormsModuleFactory.formDraftsRepository(scopedComponent),
                FormsModuleFactory.formsUploadClient(scopedComponent),
                scopedComponent.logger
            )

            // Combines the scoped forms list loader with the app-wide executor and locale use case
            // and a fresh DefaultLocaleUseCase.
            28 -> FormsV2ListViewModel(
                FormsModuleFactory.formsListLoader(scopedComponent),
                AppComponent.requestExecutor(appComponent),
                AppComponent.localeUseCase(appComponent),
                DefaultLocaleUseCase()
            )

            // Reads SourceLoader through the scoped provider. Case 30 constructs that type from a
            // DataMapper and a SourceService.
            29 -> HomeCardViewModel(
                FormsModuleFactory.sourceLoader(scopedComponent).get() as SourceLoader,
                AppComponent.schoolFlow(appComponent).get() as SchoolFlowProvider
            )

            // DataMapper is given 23 here, while other cases pass 20 or false.
            30 -> SourceLoader(
                DataMapper(23),
                FormsModuleFactory.sourceService(scopedComponent).get() as SourceService
            )

            // Same module-plus-client pattern as case 5, here for the home module.
            31 -> ServiceProviders.provideHomeApi(
                FormsModuleFactory.homeModule(scopedComponent),
                AppComponent.retrofitClient(appComponent).get() as RetrofitClient
            )

            // schoolRepositoryProvider.get() is passed without a cast, unlike most provider reads
            // in this factory, so its declared type must already match the parameter. Binding is
            // built from executor() and wardsRepository().
            32 -> HomeViewModel(
                AppComponent.requestExecutor(appComponent),
                appComponent.schoolRepositoryProvider.get(),
                FormsModuleFactory.homeRepository(scopedComponent),
                AppComponent.localeUseCase(appComponent),
                DefaultLocaleUseCase(),
                ValsaLinPreferences(appComponent.sharedPreferencesManagerProvider.get().preferences),
                AppComponent.preferencesStore(appComponent).get() as PreferencesStore,
                AppComponent.schoolFlow(appComponent).get() as SchoolFlowProvider,
                Binding(appComponent.executor(), appComponent.wardsRepository())
            )

            // Same module-plus-client pattern as case 5, here for the images module.
            33 -> ServiceProviders.provideImagesApi(
                FormsModuleFactory.imagesModule(scopedComponent),
                AppComponent.retrofitClient(appComponent).get() as RetrofitClient
            )

            // No dependencies are injected.
            34 -> ImageEditorViewModel()

            // DataHelper wraps a new service source from createServiceSource(), as case 60 does.
            // Analytics takes 12 here, a value case 60 also uses.
            35 -> LanguageViewModel(
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 12),
                DataMapper(20),
                AttachmentsHelper(9),
                DataHelper(appComponent.createServiceSource()),
                AppComponent.localeUseCase(appComponent),
                AppComponent.setPreferredLanguageUseCase(appComponent)
            )

            // The scoped live-feed analytics and use cases are paired with AttachmentsHelper(5)
            // and the shared executor, locale and school flow.
            36 -> LiveFeedViewModel(
                FormsModuleFactory.liveFeedAnalytics(scopedComponent),
                FormsModuleFactory.liveFeedUseCases(scopedComponent),
                AttachmentsHelper(5),
                AppComponent.requestExecutor(appComponent),
                AppComponent.localeUseCase(appComponent),
                DefaultLocaleUseCase(),
                AppComponent.schoolFlow(appComponent).get() as SchoolFlowProvider
            )

            // apiVersionProvider.get() is cast to Int, so the provider must yield a boxed integer.
            // The application comes from ServiceProviders.provideApplication applied to the
            // application component.
            37 -> LoginViewModel(
                ServiceProviders.provideApplication(appComponent.applicationComponent),
                AppComponent.analyticsTracker(appComponent).get() as AnalyticsTracker,
                appComponent.apiVersionProvider.get() as Int,
                AppComponent.subscriptionUseCase(appComponent),
                AppComponent.devicePreferences(appComponent),
                AppComponent.deviceInfo(appComponent),
                AppComponent.authUser(appComponent),
                AppComponent.userPreferences(appComponent),
                AppComponent.deviceIdStore(appComponent),
                AppComponent.deviceTokenStore(appComponent),
                AppComponent.appPreferences(appComponent),
                AppComponent.accountStorage(appComponent),
                AppComponent.cookieRefreshCache(appComponent),
                AppComponent.eventTracker(appComponent)
            )

            // SimpleUseCase gets an auth API from AuthModule.provideAuthApi with a fresh
            // AuthApiModule and the Retrofit client, whose get() result is passed uncast. Binding
            // is built twice, once inside SetCurrentSchoolUseCase and once directly.
            // NotificationSources joins NotificationQuery with 1 and 3 and the lock from
            // lockProvider, exactly as case 48 does.
            38 -> MainViewModel(
                AppComponent.accountRepository(appComponent).get() as AccountRepository,
                AppComponent.preferencesStore(appComponent).get() as PreferencesStore,
                DataMapper(20),
                AppComponent.localStore(appComponent),
                AppComponent.subscriptionUseCase(appComponent),
                AppComponent.requestExecutor(appComponent),
                AppComponent.schoolFlow(appComponent).get() as SchoolFlowProvider,
                appComponent.cacheStore(),
                appComponent.userProvider(),
                SimpleUseCase(
                    AuthModule.provideAuthApi(AuthApiModule(), AppComponent.retrofitClient(appComponent).get()),
                    AppComponent.authUser(appComponent)
                ),
                appComponent.userStateHolder(),
                SetCurrentSchoolUseCase(
                    appComponent.userStore(),
                    Binding(appComponent.executor(), appComponent.wardsRepository()),
                    appComponent.wardsRepository()
                ),
                Binding(appComponent.executor(), appComponent.wardsRepository()),
                AppComponent.authUser(appComponent),
                AppComponent.localeUseCase(appComponent),
                AppComponent.historyRepository(appComponent).get() as HistoryRepository,
                scopedComponent.logger,
                AppComponent.mainCookieRefreshCache(appComponent),
                NotificationSources(
                    NotificationQuery(appComponent.apiVersionProvider.get() as Int, appComponent.remoteWards(), 1),
                    NotificationQuery(appComponent.apiVersionProvider.get() as Int, appComponent.remoteWards(), 3),
                    appComponent.lockProvider.get() as SharedLock
                ),
                AppComponent.navigationUseCase(appComponent)
            )

            // Needs only the cache store and the request executor.
            39 -> MediaMenuViewModel(
                appComponent.cacheStore(),
                AppComponent.requestExecutor(appComponent)
            )

            // Analytics with 4 is shared with case 45. MessageFormatter and ChatModelMapper are
            // created fresh.
            40 -> ChatThreadsViewModel(
                FormsModuleFactory.chatThreadStore(scopedComponent),
                MessageFormatter(),
                ChatModelMapper(),
                AppComponent.accountRepository(appComponent).get() as AccountRepository,
                AppComponent.eventTracker(appComponent),
                AppComponent.sessionStore(appComponent),
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 4),
                AppComponent.badgeSubscriptionManager(appComponent).get() as BadgeSubscriptionManager,
                AppComponent.authUser(appComponent)
            )

            // Shares notificationPreferences with case 3 and saveNotificationPreferences with case
            // 75.
            41 -> NotificationSettingsViewModel(
                FormsModuleFactory.notificationPreferences(scopedComponent),
                FormsModuleFactory.saveNotificationPreferences(scopedComponent),
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 17)
            )

            // ListLoader wraps the chat repository from scopedComponent.appComponent together with
            // ChatMapper(0). Case 74 builds the same pair.
            42 -> NotificationsViewModel(
                ListLoader(
                    scopedComponent.appComponent.chatRepositoryProvider.get() as ChatRepository,
                    ChatMapper(0)
                ),
                AppComponent.eventTracker(appComponent)
            )

            // Uses ChatMapper() with no argument, while cases 42, 52 and 74 pass 0.
            43 -> ChatListViewModel(
                appComponent.chatRepositoryProvider.get() as ChatRepository,
                ChatMapper()
            )

            // Builds a second ProviderFactory with id 45 and the same two components and returns
            // its result. Case 44 therefore yields whatever case 45 builds, as a new instance on
            // each call.
            44 -> ProviderFactory(appComponent, scopedComponent, 45).get()

            // The longest argument list here. Three AttachmentUseCase objects with 1, 2 and 0 each
            // call uploadClient(). chatRepositoryProvider.get() is read three times: directly,
            // inside ChatParticipantsLoader and inside ChatMessageSource.
            45 -> ChatThreadViewModel(
                scopedComponent.logger,
                appComponent.chatRepositoryProvider.get() as ChatRepository,
                ChatParticipantsLoader(
                    appComponent.chatRepositoryProvider.get() as ChatRepository,
                    appComponent.messageListDaoProvider.get() as MessageListDao,
                    appComponent.currentSession()
                ),
                AppComponent.chatSocketSource(appComponent),
                AppComponent.accountRepository(appComponent).get() as AccountRepository,
                AttachmentUseCase(scopedComponent.uploadClient(), 1),
                AttachmentUseCase(scopedComponent.uploadClient(), 2),
                AttachmentUseCase(scopedComponent.uploadClient(), 0),
                ChatMapper(),
                ChatModelMapper(),
                MessageFormatter(),
                AppComponent.eventTracker(appComponent),
                AttachmentsHelper(9),
                ChatMessageSource(
                    appComponent.chatRepositoryProvider.get() as ChatRepository,
                    AttachmentsHelper(9, false),
                    1
                ),
                AppComponent.chatThreadSource(appComponent),
                AppComponent.chatAttachmentSource(appComponent),
                AppComponent.chatMessageSource(appComponent),
                AppComponent.chatDeviceRepository(appComponent),
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 4),
                Toggle(12),
                AppComponent.localeUseCase(appComponent),
                AppComponent.sessionStore(appComponent),
                ChatThreadSource(appComponent.chatThreadStore(), 0),
                AppComponent.combinedSource(appComponent),
                AppComponent.authUser(appComponent)
            )

            // The thread screen's own view model (MessagesThreadFragment.viewModel), on case 45's bindings
            90 -> app.chat2.ChatThreadViewModel(
                scopedComponent.logger,
                appComponent.chatRepositoryProvider.get() as ChatRepository,
                ChatParticipantsLoader(
                    appComponent.chatRepositoryProvider.get() as ChatRepository,
                    appComponent.messageListDaoProvider.get() as MessageListDao,
                    appComponent.currentSession()
                ),
                AppComponent.chatSocketSource(appComponent),
                AttachmentUseCase(scopedComponent.uploadClient(), 1),
                AttachmentUseCase(scopedComponent.uploadClient(), 2),
                AttachmentUseCase(scopedComponent.uploadClient(), 0),
                ChatMapper(),
                ChatModelMapper(),
                AppComponent.eventTracker(appComponent),
                ChatThreadSource(appComponent.chatThreadStore(), 0)
            )

            // The scoped news analytics and use cases are combined with TextFormatter(27) and the
            // shared executor, school flow and locale use case.
            46 -> NewsViewModel(
                FormsModuleFactory.newsAnalytics(scopedComponent),
                FormsModuleFactory.newsUseCases(scopedComponent),
                TextFormatter(27),
                AppComponent.requestExecutor(appComponent),
                AppComponent.schoolFlow(appComponent).get() as SchoolFlowProvider,
                AppComponent.localeUseCase(appComponent),
                DefaultLocaleUseCase()
            )

            // Same module-plus-client pattern as case 5, here for the news module.
            47 -> ServiceProviders.provideNewsApi(
                FormsModuleFactory.newsModule(scopedComponent),
                AppComponent.retrofitClient(appComponent).get() as RetrofitClient
            )

            // Two component references are in play. component is scopedComponent.appComponent and
            // feeds the paged and composite loaders and Analytics, while the badge, history, user
            // state and remaining queries come from the factory's appComponent field.
            48 -> {
                val logger = scopedComponent.logger
                val component = scopedComponent.appComponent

                // Six NotificationQuery objects are built from the API version and remoteWards(),
                // with 3, 1, 2, 0, 1 and 3. MimeTypeParser(9) is created three times. The last two
                // queries and the lock go into NotificationSources, as in case 38.
                NotificationCenterViewModel(
                    logger,
                    PagedLoader(
                        MimeTypeParser(9),
                        NotificationQuery(component.apiVersionProvider.get() as Int, component.remoteWards(), 3)
                    ),
                    CompositeUseCase(
                        MimeTypeParser(9),
                        NotificationQuery(component.apiVersionProvider.get() as Int, component.remoteWards(), 1)
                    ),
                    appComponent.badgeManagerProvider.get() as BadgeSubscriptionManager,
                    appComponent.userStateHolder(),
                    appComponent.historyRepositoryProvider.get() as HistoryRepository,
                    Analytics(component.trackerProvider.get() as AnalyticsTracker, 1),
                    MimeTypeParser(9),
                    NotificationQuery(appComponent.apiVersionProvider.get() as Int, appComponent.remoteWards(), 2),
                    NotificationQuery(appComponent.apiVersionProvider.get() as Int, appComponent.remoteWards(), 0),
                    NotificationSources(
                        NotificationQuery(appComponent.apiVersionProvider.get() as Int, appComponent.remoteWards(), 1),
                        NotificationQuery(appComponent.apiVersionProvider.get() as Int, appComponent.remoteWards(), 3),
                        appComponent.lockProvider.get() as SharedLock
                    )
                )
            }

            // Creates PagesApi, casts and checks it, then layers PagesSource and
            // NotificationsFactory on top before building the view model with Analytics 2.
            49 -> {
                val analytics = Analytics(
                    scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 2
                )
                val component = scopedComponent.appComponent
                // The school flow handed to PagesSource comes from scopedComponent.appComponent.
                // The view model's own school flow below is read from appComponent.
                val componentSchoolFlow = component.schoolFlowSource.get() as SchoolFlowProvider
                // RetrofitServices.create receives the Retrofit client, the two strings and the
                // interface class. Its result is cast to PagesApi, so a mismatched return fails
                // here.
                val pagesApi = RetrofitServices.create(
                    component.retrofitClientProvider.get() as RetrofitClient,
                    "retrofit",
                    PagesApi::class.java,
                    "create(...)"
                ) as PagesApi
                // The API goes through Checks.requireProvided before PagesSource receives it.
                Checks.requireProvided(pagesApi)
                val pagesUseCase = PagesSource(pagesApi, componentSchoolFlow)
                // NotificationsFactory and CombinedSource are import aliases for the same
                // RemoteDataMapper class. This call passes a PagesSource, a locale use case and
                // true.
                val pagesBinding = NotificationsFactory(pagesUseCase, component.currentLocaleUseCase(), true)

                // Uses DefaultLocaleUseCase(0), whereas cases built from AppComponent accessors
                // mostly use DefaultLocaleUseCase().
                MediaPagesViewModel(
                    analytics,
                    pagesBinding,
                    appComponent.executor(),
                    appComponent.schoolFlowSource.get() as SchoolFlowProvider,
                    appComponent.currentLocaleUseCase(),
                    DefaultLocaleUseCase(0)
                )
            }

            // authUserUseCase() is called three times, once inside SimpleUseCase and twice
            // directly. settingsUseCase is read with 7 and with 9, so those two arguments share a
            // type and their order matters.
            50 -> GetSchoolMobileFormsUseCase(
                DataMapper(false),
                appComponent.preferencesStoreProvider.get() as PreferencesStore,
                appComponent.userStore(),
                appComponent.createSubscriptionUseCase(),
                appComponent.cacheStore(),
                appComponent.userProvider(),
                SimpleUseCase(
                    AuthModule.provideAuthApi(AuthApiModule(), AppComponent.retrofitClient(appComponent).get()),
                    appComponent.authUserUseCase()
                ),
                FormsModuleFactory.settingsUseCase(scopedComponent, 7),
                FormsModuleFactory.settingsUseCase(scopedComponent, 9),
                appComponent.authUserUseCase(),
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 17),
                appComponent.authUserUseCase()
            )

            // Two executor and school-flow pairs are read. The appComponent pair goes to the view
            // model, and the scopedComponent.appComponent pair goes to FeedSource.
            51 -> {
                val executor = appComponent.executor()
                val schoolFlow = appComponent.schoolFlowSource.get() as SchoolFlowProvider
                val component = scopedComponent.appComponent
                val componentExecutor = component.executor()
                val componentSchoolFlow = component.schoolFlowSource.get() as SchoolFlowProvider
                // Creates HomeFormsApi through the same RetrofitServices.create path that case 49
                // uses for PagesApi.
                val formsApi = RetrofitServices.create(
                    component.retrofitClientProvider.get() as RetrofitClient,
                    "retrofit",
                    HomeFormsApi::class.java,
                    "create(...)"
                ) as HomeFormsApi
                Checks.requireProvided(formsApi)
                // The checked API is wrapped in ServiceSource with ResponseParser(8), then in
                // SubmissionFlow, which FeedSource receives as its third argument.
                val submissionFlow = SubmissionFlow(ServiceSource(formsApi, ResponseParser(8)))

                HomeFormsViewModel(
                    executor,
                    schoolFlow,
                    FeedSource(componentExecutor, componentSchoolFlow, submissionFlow)
                )
            }

            // createEventTracker() is called here instead of the
            // AppComponent.eventTracker(appComponent) form used in earlier cases.
            52 -> ChatComposerViewModel(
                appComponent.accountRepositoryProvider.get() as AccountRepository,
                appComponent.createEventTracker(),
                appComponent.sessionTimer(),
                appComponent.chatRepositoryProvider.get() as ChatRepository,
                appComponent.badgeManagerProvider.get() as BadgeSubscriptionManager,
                ChatMapper(0)
            )

            // Three SchoolRemoteSource objects with 2, 0 and 3 each call
            // appComponent.dataHelper(). Case 55 makes one more with 1.
            53 -> FormViewModel(
                SchoolRemoteSource(appComponent.dataHelper(), 2),
                SchoolRemoteSource(appComponent.dataHelper(), 0),
                SchoolRemoteSource(appComponent.dataHelper(), 3),
                AuthMapper(16),
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 6)
            )

            // Uses the FormsStore from the scoped formsStoreProvider, which is the type case 55
            // constructs.
            54 -> FormsViewModel(
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 6),
                appComponent.badgeManagerProvider.get() as BadgeSubscriptionManager,
                scopedComponent.formsStoreProvider.get() as FormsStore
            )

            // AuthMapper(16) matches the one case 53 passes to FormViewModel.
            55 -> FormsStore(
                AuthMapper(16),
                SchoolRemoteSource(appComponent.dataHelper(), 1)
            )

            // AttachmentsHelper is called in its two-argument form here. DialogHelper takes 16,
            // while case 63 passes 4.
            56 -> RoomsMenuViewModel(
                appComponent.sessionTimer(),
                appComponent.accountRepositoryProvider.get() as AccountRepository,
                DialogHelper(16),
                appComponent.historyRepositoryProvider.get() as HistoryRepository,
                appComponent.userStateHolder(),
                appComponent.badgeManagerProvider.get() as BadgeSubscriptionManager,
                scopedComponent.logger,
                AttachmentsHelper(9, false),
                appComponent.authUserUseCase()
            )

            // Five dependencies, all app-wide, with casts on the badge manager, account repository
            // and history repository providers.
            57 -> RoomClassesViewModel(
                appComponent.authUserUseCase(),
                appComponent.badgeManagerProvider.get() as BadgeSubscriptionManager,
                appComponent.accountRepositoryProvider.get() as AccountRepository,
                appComponent.createEventTracker(),
                appComponent.historyRepositoryProvider.get() as HistoryRepository
            )

            // SaveUserTimeZoneUseCase wraps whatever AppComponent.saveUserTimeZoneUseCase returns.
            // It is paired with settingsUseCase 7.
            58 -> TermsOfUseViewModel(
                FormsModuleFactory.settingsUseCase(scopedComponent, 7),
                SaveUserTimeZoneUseCase(AppComponent.saveUserTimeZoneUseCase(appComponent))
            )

            // wardsRepository() is called three times, and the last call's local property is
            // passed. Binding is built inside SetCurrentSchoolUseCase as in case 38.
            59 -> SchoolSelectionViewModel(
                appComponent.userStore(),
                SetCurrentSchoolUseCase(
                    appComponent.userStore(),
                    Binding(appComponent.executor(), appComponent.wardsRepository()),
                    appComponent.wardsRepository()
                ),
                appComponent.wardsRepository().local,
                appComponent.preferencesStoreProvider.get() as PreferencesStore
            )

            // Several same-type pairs appear here: Analytics with 18 and 12, AttachmentsHelper
            // with 5 and 9, and SchoolSelectionUseCase with 0 and 1. A swap within any pair still
            // compiles, so keep the order as written. CombinedSource is constructed in two
            // different forms.
            60 -> ProfileViewModel(
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 18),
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 12),
                appComponent.accountRepositoryProvider.get() as AccountRepository,
                DataMapper(false),
                AttachmentsHelper(5, false),
                appComponent.preferencesStoreProvider.get() as PreferencesStore,
                AttachmentsHelper(9, false),
                appComponent.executor(),
                appComponent.cacheStore(),
                Clock(appComponent.syncRepositoryProvider.get() as SyncRepository),
                appComponent.createSubscriptionUseCase(),
                appComponent.userStore(),
                SchoolSelectionUseCase(appComponent.wardsRepository(), 0),
                DataHelper(appComponent.createServiceSource()),
                appComponent.currentLocaleUseCase(),
                NotificationPublisher(appComponent.notifierProvider.get() as Notifier),
                SchoolSelectionUseCase(appComponent.wardsRepository(), 1),
                CombinedSource(
                    SchoolSelectionUseCase(appComponent.wardsRepository(), 0),
                    appComponent.wardsRepository()
                ),
                appComponent.currentSession(),
                appComponent.authUserUseCase(),
                appComponent.secureKeysetManager(),
                AppComponent.setPreferredLanguageUseCase(appComponent),
                CombinedSource(appComponent.currentLocaleUseCase(), appComponent.createServiceSource())
            )

            // No dependencies are injected.
            61 -> SimpleViewModel()

            // StaffDependencies comes from the scoped provider, which is the type case 63 builds.
            // The locale default uses the DefaultLocaleUseCase(0) form.
            62 -> StaffViewModel(
                Analytics(scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 0),
                scopedComponent.staffDependenciesProvider.get() as StaffDependencies,
                AttachmentsHelper(5, false),
                appComponent.executor(),
                appComponent.schoolFlowSource.get() as SchoolFlowProvider,
                appComponent.currentLocaleUseCase(),
                DefaultLocaleUseCase(0)
            )

            // The CombinedSource and the StaffSource both take
            // scopedComponent.notificationPublisher() and a school flow. They differ in the third
            // argument, true versus Dispatchers.IO.
            63 -> {
                val dialogHelper = DialogHelper(4)
                val component = scopedComponent.appComponent

                StaffDependencies(
                    dialogHelper,
                    CombinedSource(
                        scopedComponent.notificationPublisher(),
                        component.schoolFlowSource.get() as SchoolFlowProvider, true
                    ),
                    StaffSource(
                        scopedComponent.notificationPublisher(),
                        component.schoolFlowSource.get() as SchoolFlowProvider, Dispatchers.IO
                    )
                )
            }

            // The view model receives fifteen arguments. The last one comes straight from
            // markAnnouncementsAsSeenProvider.get() without a cast.
            64 -> {
                // Reads through the scoped provider the StreamsDataSourceFactory that case 65
                // constructs.
                val streamsFactory = scopedComponent.streamsFactoryProvider.get() as StreamsDataSourceFactory
                val accountRepository = appComponent.accountRepositoryProvider.get() as AccountRepository
                val history = appComponent.historyRepositoryProvider.get() as HistoryRepository
                val appRepository = appComponent.appRepositoryProvider.get() as AppRepository
                // Same context check and WorkManager lookup as case 2, run before any argument
                // reaches the view model.
                val context = appComponent.applicationComponent.context
                Checks.requireProvided(context)
                val workManager = WorkManagerWrapper.getInstance(context)
                Checks.requireProvided(workManager)
                val subscription = appComponent.createSubscriptionUseCase()
                val messagesUseCase =
                    PagesSource(appComponent.messagesRoute())
                val badgeManager = appComponent.badgeManagerProvider.get() as BadgeSubscriptionManager
                val authUser = appComponent.authUserUseCase()
                val currentLocale = appComponent.currentLocaleUseCase()
                val defaultLocale = DefaultLocaleUseCase(0)
                val eventTracker = appComponent.createEventTracker()
                // Analytics with 8 matches case 2.
                val analytics = Analytics(
                    scopedComponent.appComponent.trackerProvider.get() as AnalyticsTracker, 8
                )
                val logger = scopedComponent.logger

                // logger is passed before eventTracker and analytics, although it is declared
                // after them. The argument order, not the local order, is what must match the
                // constructor.
                TagSelectionViewModel(
                    streamsFactory,
                    accountRepository,
                    history,
                    appRepository,
                    workManager,
                    subscription,
                    messagesUseCase,
                    badgeManager,
                    authUser,
                    currentLocale,
                    defaultLocale,
                    logger,
                    eventTracker,
                    analytics,
                    appComponent.markAnnouncementsAsSeenProvider.get()
                )
            }

            // StreamsDataSource is created with 1 and then 0, each from its own messagesRoute()
            // call. StreamItemMapper is created fresh.
            65 -> StreamsDataSourceFactory(
                StreamItemMapper(),
                StreamsDataSource(appComponent.messagesRoute(), 1),
                StreamsDataSource(appComponent.messagesRoute(), 0)
            )

            // Reads NoteSender through the scoped provider, which is the type case 67 constructs,
            // and reuses calendarEventsHolder as case 9 does.
            66 -> PbisNotesViewModel(
                appComponent.accountRepositoryProvider.get() as AccountRepository,
                scopedComponent.noteSenderProvider.get() as NoteSender,
                FormsModuleFactory.calendarEventsHolder(scopedComponent),
                appComponent.createEventTracker(),
                appComponent.authUserUseCase(),
                appComponent.badgeManagerProvider.get() as BadgeSubscriptionManager
            )

            // NoteSender takes the calendar use case from FormsModuleFactory, plus the account
            // repository and badge manager from scopedComponent.appComponent.
            67 -> {
                val component = scopedComponent.appComponent

                NoteSender(
                    FormsModuleFactory.calendarUseCase(scopedComponent),
                    component.accountRepositoryProvider.get() as AccountRepository,
                    component.badgeManagerProvider.get() as BadgeSubscriptionManager
                )
            }

            // GetSubmissionHistoryUseCase takes 0 here and 1 in case 70. ErrorMapper wraps a
            // Toggle(false) in both cases.
            68 -> SubmitAssignmentArgsViewModel(
                GetSubmissionHistoryUseCase(scopedComponent.submissionSource(), 0),
                ErrorMapper(Toggle(false)),
                scopedComponent.logger
            )

            // Creates SubmissionApi from apiRetrofitProvider, which differs from the
            // retrofitClientProvider used in cases 49 and 51. The checked instance itself is the
            // return value.
            69 -> {
                val submissionApi = RetrofitServices.create(
                    appComponent.apiRetrofitProvider.get() as RetrofitClient,
                    "retrofit",
                    SubmissionApi::class.java,
                    "create(...)"
                ) as SubmissionApi
                Checks.requireProvided(submissionApi)
                submissionApi
            }

            // The Application is resolved from the context by ApplicationResolver and checked
            // before the view model is built.
            70 -> {
                val application = ApplicationResolver.applicationOf(appComponent.applicationComponent.context)
                Checks.requireProvided(application)

                // Uses AttachmentUseCase with 0 and the scoped AssignmentUseCase, which is the
                // type case 71 constructs.
                SubmitAssignmentViewModel(
                    application,
                    GetSubmissionHistoryUseCase(scopedComponent.submissionSource(), 1),
                    appComponent.accountRepositoryProvider.get() as AccountRepository,
                    appComponent.chatRepositoryProvider.get() as ChatRepository,
                    AppComponent.chatMessageSource(appComponent),
                    AppComponent.chatAttachmentSource(appComponent),
                    ErrorMapper(Toggle(false)),
                    AttachmentUseCase(scopedComponent.uploadClient(), 0),
                    scopedComponent.assignmentUseCaseProvider.get() as AssignmentUseCase,
                    appComponent.currentSession(),
                    appComponent.authUserUseCase()
                )
            }

            // Reads AssignmentApi from the scoped provider, which is the type case 72 creates. The
            // application comes from ServiceProviders.provideApplication.
            71 -> AssignmentUseCase(
                scopedComponent.assignmentApiProvider.get() as AssignmentApi,
                ServiceProviders.provideApplication(appComponent.applicationComponent)
            )

            // Same creation path and return as case 69, for AssignmentApi and through
            // apiRetrofitProvider.
            72 -> {
                val assignmentApi = RetrofitServices.create(
                    appComponent.apiRetrofitProvider.get() as RetrofitClient,
                    "retrofit",
                    AssignmentApi::class.java,
                    "create(...)"
                ) as AssignmentApi
                Checks.requireProvided(assignmentApi)
                assignmentApi
            }

            // DeviceRegistration receives the auth user, the uncast results of
            // userRepositoryProvider and authInfoMutex, and 0. The context is checked before
            // AuthSessionLoader is constructed.
            73 -> {
                val preferences = FormsModuleFactory.settingsUseCase(scopedComponent, 0)
                val registration = DeviceRegistration(
                    appComponent.authUserUseCase(),
                    appComponent.userRepositoryProvider.get(),
                    appComponent.authInfoMutex.get(),
                    0
                )
                val context = appComponent.applicationComponent.context
                Checks.requireProvided(context)

                AuthSessionLoader(
                    preferences,
                    registration,
                    context,
                    AppComponent.cookieRefreshCache(appComponent),
                    AppComponent.accountStorage(appComponent),
                    appComponent.messageBroker.get()
                )
            }

            // Uses ChatMapper(0) and ChatModelMapper(0), where case 45 uses the no-argument forms.
            // currentSession() is called twice, once for ChatParticipantsLoader and once directly.
            74 -> ChatInfoViewModel(
                ChatMapper(0),
                ChatModelMapper(0),
                ChatThreadSource(appComponent.chatThreadStore(), 0),
                ChatParticipantsLoader(
                    appComponent.chatRepositoryProvider.get() as ChatRepository,
                    appComponent.messageListDaoProvider.get() as MessageListDao,
                    appComponent.currentSession()
                ),
                ListLoader(
                    scopedComponent.appComponent.chatRepositoryProvider.get() as ChatRepository,
                    ChatMapper(0)
                ),
                appComponent.currentSession(),
                appComponent.createEventTracker()
            )

            // Shares saveNotificationPreferences with case 41 and adds verifyContact.
            75 -> SecurityViewModel(
                FormsModuleFactory.saveNotificationPreferences(scopedComponent),
                FormsModuleFactory.verifyContact(scopedComponent)
            )

            // Each call builds a new SettingsStateHolder, wires six event types to it, starts a
            // locale sync and only then returns it. Callers therefore get an object whose
            // collectors have already been launched.
            76 -> {
                val currentLocaleUseCase = appComponent.currentLocaleUseCase()
                val authUserUseCase = appComponent.authUserUseCase()
                val setPreferredLanguageUseCase = AppComponent.setPreferredLanguageUseCase(appComponent)
                // Every handler, collector and launched job below receives this same holder, so it
                // must exist before any of them is created.
                val viewModel = SettingsStateHolder()

                // Registers one handler per event type and collects the matching events in the view model's scope.
                val saveHandler = PreferredLanguageHandler(1, viewModel, setPreferredLanguageUseCase)
                // handlers is keyed by event class. Each block checks containsKey before
                // inserting, so a second registration for the same class throws instead of
                // replacing the first handler.
                val handlers = viewModel.handlers
                if (handlers.containsKey(SaveClickedEvent::class.java)) {
                    throw Exception(
                        "on<${SaveClickedEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type."
                    )
                }
                // The handler is stored in the map, and the same instance is also passed to the
                // collector launched next.
                handlers[SaveClickedEvent::class.java] = saveHandler
                // The same events source feeds all six filters. Only the EventTypeFilter index
                // differs, taking the values 1, 2, 3, 4, 5 and 0.
                val events = viewModel.events
                // TransformedFlow combines the filtered events with a collector that holds the
                // view model and handler. launchIn places it in the scope that
                // ViewModelScopes.scopeOf(viewModel) returns.
                FlowCollectors.launchIn(
                    TransformedFlow(EventTypeFilter(events, 1), SaveClickedCollector(viewModel, saveHandler, null), 2),
                    ViewModelScopes.scopeOf(viewModel)
                )

                // HandlerBlock takes the holder, null and 6 here. The error handler below uses the
                // same class with 7.
                val closeHandler = HandlerBlock(viewModel, null, 6)
                // Same duplicate-handler guard as above, here for the close-screen event class.
                if (handlers.containsKey(CloseScreenEvent::class.java)) {
                    throw Exception(
                        "on<${CloseScreenEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type."
                    )
                }
                handlers[CloseScreenEvent::class.java] = closeHandler
                // Collects close-screen events through filter index 2 in the holder's scope.
                FlowCollectors.launchIn(
                    TransformedFlow(
                        EventTypeFilter(events, 2),
                        CloseScreenEventCollector(viewModel, closeHandler, null),
                        2
                    ),
                    ViewModelScopes.scopeOf(viewModel)
                )

                // Built like closeHandler but with 7.
                val errorHandler = HandlerBlock(viewModel, null, 7)
                // Same duplicate-handler guard, here for the show-error event class.
                if (handlers.containsKey(ShowErrorEvent::class.java)) {
                    throw Exception(
                        "on<${ShowErrorEvent::class.java.name}> was called multiple times. There should only be a single event handler per event type."
                    )
                }
                handlers[ShowErrorEvent::class.java] = errorHandler
                // Collects show-error events through filter index 3.
                FlowCollectors.launchIn(
                    TransformedFlow(
                        EventTypeFilter(events, 3),
                        ShowErrorEventCollector(viewModel, errorHandler, null),
                        2
                    ),
                    ViewModelScopes.scopeOf(viewModel)
                )

                // LocaleEventHandler is built three times, with 7, 6 and 5, for language
                // selection, app locale and user locale.
                val languageHandler = LocaleEventHandler(viewModel, null, 7)
                // Same duplicate-handler guard, here for OnLanguageSelected.
                if (handlers.containsKey(OnLanguageSelected::class.java)) {
                    throw Exception(
                        "on<${OnLanguageSelected::class.java.name}> was called multiple times. There should only be a single event handler per event type."
                    )
                }
                handlers[OnLanguageSelected::class.java] = languageHandler
                // Collects language selections through filter index 4.
                FlowCollectors.launchIn(
                    TransformedFlow(
                        EventTypeFilter(events, 4),
                        LanguageSelectionCollector(viewModel, languageHandler, null),
                        2
                    ),
                    ViewModelScopes.scopeOf(viewModel)
                )

                val appLocaleHandler = LocaleEventHandler(viewModel, null, 6)
                // Same duplicate-handler guard, here for AppLocaleReceived.
                if (handlers.containsKey(AppLocaleReceived::class.java)) {
                    throw Exception(
                        "on<${AppLocaleReceived::class.java.name}> was called multiple times. There should only be a single event handler per event type."
                    )
                }
                handlers[AppLocaleReceived::class.java] = appLocaleHandler
                // Collects app locale events through filter index 5.
                FlowCollectors.launchIn(
                    TransformedFlow(
                        EventTypeFilter(events, 5),
                        AppLocaleCollector(viewModel, appLocaleHandler, null),
                        2
                    ),
                    ViewModelScopes.scopeOf(viewModel)
                )

                val userLocaleHandler = LocaleEventHandler(viewModel, null, 5)
                // Same duplicate-handler guard, here for UserLocaleReceived.
                if (handlers.containsKey(UserLocaleReceived::class.java)) {
                    throw Exception(
                        "on<${UserLocaleReceived::class.java.name}> was called multiple times. There should only be a single event handler per event type."
                    )
                }
                handlers[UserLocaleReceived::class.java] = userLocaleHandler
                // The user locale filter uses index 0, the only block whose index does not follow
                // the previous block's.
                FlowCollectors.launchIn(
                    TransformedFlow(
                        EventTypeFilter(events, 0),
                        UserLocaleCollector(viewModel, userLocaleHandler, null),
                        2
                    ),
                    ViewModelScopes.scopeOf(viewModel)
                )

                // LocaleSyncTask's invoke is launched in the holder's scope after all six
                // collectors are launched. The two nulls and 3 are passed to Launcher.launch as
                // given.
                Launcher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    null,
                    LocaleSyncTask(authUserUseCase, viewModel, currentLocaleUseCase)::invoke,
                    3
                )
                // The holder is returned with its handlers registered. A second call to this case
                // produces a separate holder with its own collectors.
                viewModel
            }

            // Needs only the scoped logger.
            77 -> WebBrowserViewModel(scopedComponent.logger)

            else -> throw AssertionError(providerId)
        }
    }
}
