package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

// Hilt's ViewModelCImpl: one per view model that HiltViewModelFactory creates; its view-model providers are
// ProviderFactory (the SwitchingProvider of this component) cases. VIEW_MODELS binds each view model class to the
// ProviderFactory case that creates it (AppModule's key set is made from it); getHiltViewModelMap hands each its
// provider. The sign-in screen's view model (viewmodel.LoginViewModel, written for this project) is bound here
// directly. The static accessors are the per-view-model bindings ProviderFactory's cases read.
public final class FormsModuleFactory implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The view models bound here, each with the ProviderFactory case that creates it.
    public static final Map<Class<?>, Integer> VIEW_MODELS;
    static {
        Map<Class<?>, Integer> m = new HashMap<>();
        m.put(app.behavior.ActivityLogViewModel.class, 0);
        m.put(announcements.AnnouncementViewModel.class, 2);
        m.put(app.settings.SettingsViewModel.class, 3);
        m.put(app.athletics2.AthleticsViewModel.class, 4);
        m.put(app.attachments.AttachmentViewModel.class, 7);
        m.put(app.attachments.AttachmentsViewModel.class, 8);
        m.put(app.behavior.StudentOverviewViewModel.class, 9);
        m.put(app.organization.events.OrganizationViewModel.class, 10);
        m.put(app.pririlor.ChangeRoomClassViewModel.class, 11);
        m.put(classinfo.ClassInfoViewModel.class, 13);
        m.put(app.classwork.assignments.ClassworkViewModel.class, 14);
        m.put(app.valsalin.ui.ValsaLinViewModel.class, 16);
        m.put(app.settings.TermsOfUseViewModel.class, 17);
        m.put(app.dining.DiningViewModel.class, 18);
        m.put(documents3.DocumentDetailViewModel.class, 20);
        m.put(documents3.DocumentLoadingViewModel.class, 21);
        m.put(documents3.DocumentsListViewModel.class, 22);
        m.put(app.forms.callbacks.EmailValidationViewModel.class, 23);
        m.put(app.callbacks.SectionViewModel.class, 24);
        m.put(app.events3.EventsViewModel.class, 25);
        m.put(app.forms.callbacks.FormV2DetailsViewModel.class, 27);
        m.put(app.sytalix.list.FormsV2ListViewModel.class, 28);
        m.put(homecard.HomeCardViewModel.class, 29);
        m.put(app.media.home.HomeViewModel.class, 32);
        m.put(app.imageeditor.ImageEditorViewModel.class, 34);
        m.put(app.auth.countryselector.LanguageViewModel.class, 35);
        m.put(app.livefeed.LiveFeedViewModel.class, 36);
        m.put(app.auth.countryselector.LoginViewModel2.class, 37);
        m.put(app.main.MainViewModel.class, 38);
        m.put(app.media.menu.MediaMenuViewModel.class, 39);
        m.put(app.chat2.ChatThreadsViewModel.class, 40);
        m.put(app.settings.NotificationsViewModel.class, 41);
        m.put(app.attachments.ui.AttachmentsViewModel.class, 42);
        m.put(app.chat.threaddetails.ChatViewModel.class, 43);
        m.put(app.chat2.MessagesThreadViewModel.class, 45);
        m.put(app.chat2.ChatThreadViewModel.class, 90); // the thread screen's (MessagesThreadFragment.viewModel)
        m.put(news2.NewsViewModel.class, 46);
        m.put(app.notificationcenter.NotificationCenterViewModel.class, 48);
        m.put(notifications.ui.NotificationsViewModel.class, 49);
        m.put(app.settings.NotificationSettingsViewModel.class, 50);
        m.put(homeforms.HomeFormsViewModel.class, 51);
        m.put(app.chat2.ClassesViewModel.class, 52);
        m.put(app.form.question.FormViewModel.class, 53);
        m.put(app.forms4.FormsViewModel.class, 54);
        m.put(app.pririlor.RoomsMenuViewModel.class, 56);
        m.put(app.pririlor.ClassesViewModel.class, 57);
        m.put(app.settings.TimezoneListViewModel.class, 58);
        m.put(app.organization.events.SchoolsMenuViewModel.class, 59);
        m.put(app.settings.MainViewModel.class, 60);
        m.put(app.ui.NotificationsViewModel.class, 61);
        m.put(app.staff.StaffViewModel.class, 62);
        m.put(app.rooms.streams.StreamsViewModel.class, 64);
        m.put(pbis.notes.PbisNotesViewModel.class, 66);
        m.put(app.submit.assignment.SubmitAssignmentArgsViewModel.class, 68);
        m.put(app.submit.assignment.SubmitAssignmentViewModel.class, 70);
        m.put(app.auth.countryselector.LoginViewModel.class, 73);
        m.put(app.chat.threadinfo.ChatThreadViewModel.class, 74);
        m.put(app.settings.ContactVerificationViewModel.class, 75);
        m.put(app.auth.countryselector.SettingsStateHolder.class, 76);
        m.put(webbrowser.WebBrowserViewModel.class, 77);
        m.put(viewmodel.LoginViewModel.class, -1); // no ProviderFactory case: bound in getHiltViewModelMap
        m.put(app.media.pages.MediaPagesViewModel.class, -1); // the pages screen's (PagesScreen): bound in getHiltViewModelMap
        VIEW_MODELS = Collections.unmodifiableMap(m);
    }

    public final AppComponent appComponent;
    public final ServiceModule serviceModule;
    public final SavedStateHandle savedStateHandle;
    public final SavedStateHandle logger; // the view models' savedStateHandle, as ProviderFactory reads it
    public final FormsModuleFactory self = this;

    // The view-model-scoped bindings: ProviderFactory cases, each created once per view model.
    public Provider<Object> pagingSourceHolderProvider;
    public Provider<Object> announcementsRepositoryProvider;
    public Provider<Object> classworkFilterStateProvider;
    public Provider<Object> sourceLoaderProvider;
    public Provider<Object> formsStoreProvider;
    public Provider<Object> staffDependenciesProvider;
    public Provider<Object> streamsFactoryProvider;
    public Provider<Object> noteSenderProvider;
    public Provider<Object> assignmentUseCaseProvider;
    public Provider<Object> assignmentApiProvider;

    public FormsModuleFactory(AppComponent appComponent, ServiceModule serviceModule, SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.serviceModule = serviceModule;
        this.savedStateHandle = savedStateHandle;
        this.logger = savedStateHandle;
        this.pagingSourceHolderProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 1));
        this.announcementsRepositoryProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 12));
        this.classworkFilterStateProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 15));
        this.sourceLoaderProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 30));
        this.formsStoreProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 55));
        this.staffDependenciesProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 63));
        this.streamsFactoryProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 65));
        this.noteSenderProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 67));
        this.assignmentUseCaseProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 71));
        this.assignmentApiProvider = DoubleCheck.provider(new ProviderFactory(appComponent, self, 72));
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        for (Map.Entry<Class<?>, Integer> entry : VIEW_MODELS.entrySet()) {
            if (entry.getValue() < 0) continue;
            ProviderFactory factory = new ProviderFactory(appComponent, self, entry.getValue());
            map.put(entry.getKey(), () -> (ViewModel) factory.get());
        }
        map.put(viewmodel.LoginViewModel.class, () -> new viewmodel.LoginViewModel(
                app.auth.di.AuthModule.provideApplication(appComponent.applicationComponent),
                app.auth.di.AuthModule.provideAuthApi(new modules.AuthApiModule(), appComponent.retrofitClientProvider.get()), AppComponent.deviceInfo(appComponent)));
        map.put(app.media.pages.MediaPagesViewModel.class, () -> {
            app.sections.GetCurrentSectionUseCase currentSection = new app.sections.GetCurrentSectionUseCase(appComponent.schoolFlowSource.get());
            return new app.media.pages.MediaPagesViewModel(appComponent.executor(), currentSection, new app.pages.data.PagesRepository(
                    appComponent.retrofitClientProvider.get().create(com.branelor.media.pages.provider.repository.remote.api.PagesApi.class), currentSection));
        });
        return Collections.unmodifiableMap(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    public app.submission.SubmissionApi submissionSource() {
        return (app.submission.SubmissionApi) new ProviderFactory(appComponent, self, 69).get();
    }

    public app.bridge.ContentWrapper uploadClient() {
        return new app.bridge.ContentWrapper(appComponent.retrofitClientProvider.get().create(app.attachments.api.AttachmentApi.class));
    }

    public static app.notificationcenter.AttachmentMapper classworkToggle(FormsModuleFactory formsModuleFactory) {
        return new app.notificationcenter.AttachmentMapper();
    }

    public static Provider<Object> pagingSourceHolder(FormsModuleFactory formsModuleFactory) {
        return formsModuleFactory.pagingSourceHolderProvider;
    }

    public static Provider<Object> classworkFilterState(FormsModuleFactory formsModuleFactory) {
        return formsModuleFactory.classworkFilterStateProvider;
    }

    /** The home cards' service (ProviderFactory case 30), on the app's Retrofit. */
    public static Provider<Object> sourceService(FormsModuleFactory formsModuleFactory) {
        return () -> formsModuleFactory.appComponent.retrofitClientProvider.get().create(sources.SourceService.class);
    }

    public static Provider<Object> sourceLoader(FormsModuleFactory formsModuleFactory) {
        return formsModuleFactory.sourceLoaderProvider;
    }

    // The screens' analytics (the release build's one Analytics class per screen): each a new Analytics over the app's tracker.
    public static app.analytics.Analytics athleticsAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics classInfoAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics documentAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics editorAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics eventsAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics feedAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics homeAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics liveFeedAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics newsAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics overviewAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }
    public static app.analytics.Analytics roomAnalytics(FormsModuleFactory f) { return new app.analytics.Analytics(f.appComponent.trackerProvider.get()); }

    // The per-screen Retrofit modules (ServiceProviders' provideXApi take them as Dagger passes them): no state.
    public static Object athleticsModule(FormsModuleFactory f) { return null; }
    public static Object scoresModule(FormsModuleFactory f) { return null; }
    public static Object editorModule(FormsModuleFactory f) { return null; }
    public static Object eventsModule(FormsModuleFactory f) { return null; }
    public static Object homeModule(FormsModuleFactory f) { return null; }
    public static Object imagesModule(FormsModuleFactory f) { return null; }
    public static Object newsModule(FormsModuleFactory f) { return null; }

    /** The behaviour (PBIS) API the activity log pages through. */
    public static app.pbis.api.BehaviorApi calendarUseCase(FormsModuleFactory f) {
        return f.appComponent.retrofitClientProvider.get().create(app.pbis.api.BehaviorApi.class);
    }

    /** The document's file info (the documents API's inode). */
    public static usecase.GetFileInfoUseCase documentDataHelper(FormsModuleFactory f) {
        return new usecase.GetFileInfoUseCase(f.appComponent.retrofitClientProvider.get().create(documents2.InodeApi.class));
    }

    public static app.directory.GetDirectoryUseCase documentStateHolder(FormsModuleFactory f) {
        return new app.directory.GetDirectoryUseCase(f.appComponent.retrofitClientProvider.get().create(documents2.InodeApi.class),
                new app.documents.DocumentMapper());
    }

    public static app.search.SearchDirectoryUseCase documentUserState(FormsModuleFactory f) {
        return new app.search.SearchDirectoryUseCase(f.appComponent.retrofitClientProvider.get().create(documents2.InodeApi.class),
                new app.documents.DocumentMapper());
    }

    /** The dates with events (the calendar strip of events and athletics): the events API for the current section. */
    public static app.session2.AnnouncementsDataSourceFactory sharedEventsUseCase(FormsModuleFactory f) {
        return new app.session2.AnnouncementsDataSourceFactory(
                services.ServiceProviders.provideEventsApi(eventsModule(f), f.appComponent.retrofitClientProvider.get()), schoolFlow(f));
    }

    /** Adding an athletics game / an event to the device's calendar, on the application's context. */
    public static calendar.AddEventToCalendarUseCase athleticsSource(FormsModuleFactory f) {
        return new calendar.AddEventToCalendarUseCase(app.memory.ApplicationComponent.Companion.create(f.appComponent.applicationComponent.applicationContext));
    }

    public static calendar.AddEventToCalendarUseCase eventsClock(FormsModuleFactory f) {
        return new calendar.AddEventToCalendarUseCase(app.memory.ApplicationComponent.Companion.create(f.appComponent.applicationComponent.applicationContext));
    }

    public static app.memory.ApplicationComponent eventsComponent(FormsModuleFactory f) {
        return app.memory.ApplicationComponent.Companion.create(f.appComponent.applicationComponent.applicationContext);
    }

    // The feed screens' paging factories. The news and live feed source (MenuRepository) pages through its API
    // ([primary]) for the current section ([secondary]); the paging source does not read the mapper for them.
    private static app.school.SchoolFlowProvider schoolFlow(FormsModuleFactory f) {
        return (app.school.SchoolFlowProvider) AppComponent.schoolFlow(f.appComponent).get();
    }

    public static repository.NewsDataSourceFactory newsUseCases(FormsModuleFactory f) {
        app.session2.MenuRepository source = new app.session2.MenuRepository(
                services.ServiceProviders.provideNewsApi(newsModule(f), f.appComponent.retrofitClientProvider.get()), schoolFlow(f));
        return new repository.NewsDataSourceFactory(source, new app.helpers.MediaMappers(27));
    }

    public static app.livefeed.LiveFeedDataSourceFactory liveFeedUseCases(FormsModuleFactory f) {
        app.session2.MenuRepository source = new app.session2.MenuRepository(
                f.appComponent.retrofitClientProvider.get().create(app.livefeed.api.LiveFeedApi.class), schoolFlow(f));
        return new app.livefeed.LiveFeedDataSourceFactory(source, new app.helpers.UiHelpers(5));
    }

    public static app.feed.ValsaLinDataSourceFactory feedSource(FormsModuleFactory f) {
        return new app.feed.ValsaLinDataSourceFactory(f.appComponent.retrofitClientProvider.get().create(app.feed.ValsaLinApi.class), schoolFlow(f));
    }

    /** The home feed of the current school (its sections' news, events...), through the home API. */
    public static app.home2.GetHomeUseCase homeRepository(FormsModuleFactory f) {
        return new app.home2.GetHomeUseCase((app.session2.GetCurrentSchoolUseCase) AppComponent.requestExecutor(f.appComponent),
                new app.adapter.TaggedAdapter(0, services.ServiceProviders.provideHomeApi(homeModule(f), f.appComponent.retrofitClientProvider.get())));
    }

    // The settings screens' use cases. The release build made them one class over the user's settings, its variant
    // naming the setting (7 the user's time zone, 9 and 11 the SMS notifications switch read and written, the
    // others the remembered sign-in e-mail); here GetTimeZonesUseCase on the setting's key.
    private static auth.AuthApi authApi(FormsModuleFactory f) {
        return app.auth.di.AuthModule.provideAuthApi(new modules.AuthApiModule(), f.appComponent.retrofitClientProvider.get());
    }

    public static app.locale.GetTimeZonesUseCase settingsUseCase(FormsModuleFactory f, int variant) {
        String key = variant == 7 ? app.locale.GetTimeZonesUseCase.USER_TIME_ZONE
                : variant == 9 || variant == 11 ? app.locale.GetTimeZonesUseCase.SMS_NOTIFICATIONS
                : app.locale.GetTimeZonesUseCase.REMEMBERED_EMAIL;
        return new app.locale.GetTimeZonesUseCase(authApi(f), f.appComponent.sharedPreferencesManagerProvider.get(), key);
    }

    public static app.settings.GetNotificationsPreferencesUseCase notificationPreferences(FormsModuleFactory f) {
        return new app.settings.GetNotificationsPreferencesUseCase(
                f.appComponent.retrofitClientProvider.get().create(app.settings.NotificationPreferencesApi.class));
    }

    public static app.settings.SaveNotificationsPreferencesUseCase saveNotificationPreferences(FormsModuleFactory f) {
        return new app.settings.SaveNotificationsPreferencesUseCase(authApi(f));
    }

    public static app.settings.VerifyContactUserInfoUseCase verifyContact(FormsModuleFactory f) {
        return new app.settings.VerifyContactUserInfoUseCase(authApi(f));
    }

    /** The class info screen's API (the class's details and members). */
    public static com.branelor.rooms.classinfo.provider.repository.remote.api.ClassInfoApi classInfoApi(FormsModuleFactory f) {
        return f.appComponent.retrofitClientProvider.get().create(com.branelor.rooms.classinfo.provider.repository.remote.api.ClassInfoApi.class);
    }

    /** The athletics scores and schedules pages: the athletics API for the current school's section. */
    public static app.athletics2.AthleticsDataSourceFactory athleticsKeyset(FormsModuleFactory f) {
        app.session2.GetCurrentSchoolUseCase currentSchool = (app.session2.GetCurrentSchoolUseCase) AppComponent.requestExecutor(f.appComponent);
        chat.sync.AthleticsScoresLoader loader = new chat.sync.AthleticsScoresLoader(currentSchool, schoolFlow(f),
                new app.athletics.data.WorkScheduler(new app.athletics.data.AthleticsRemoteSource(
                        services.ServiceProviders.provideAthleticsApi(athleticsModule(f), f.appComponent.retrofitClientProvider.get()))));
        return new app.athletics2.AthleticsDataSourceFactory(loader, (app.locale.GetCurrentLocaleUseCase) AppComponent.localeUseCase(f.appComponent),
                new app.remote.mapper.AthleticsMapper(3));
    }

    /** The events pages: the events API for the current school's section. */
    public static app.events3.EventsDataSourceFactory eventsKeyset(FormsModuleFactory f) {
        app.session2.GetCurrentSchoolUseCase currentSchool = (app.session2.GetCurrentSchoolUseCase) AppComponent.requestExecutor(f.appComponent);
        events.school.SchoolEventsLoader loader = new events.school.SchoolEventsLoader(currentSchool, schoolFlow(f),
                new repository.EventsRepository(sharedEventsUseCase(f)));
        return new app.events3.EventsDataSourceFactory(loader, new app.helpers.UiHelpers(5),
                (app.locale.GetCurrentLocaleUseCase) AppComponent.localeUseCase(f.appComponent));
    }

    /** The staff directory's API (the staff list's and the staff search's source; ProviderFactory 63 reads it under this name). */
    public com.branelor.media.staff.provider.repository.remote.api.StaffApi notificationPublisher() {
        return appComponent.retrofitClientProvider.get().create(com.branelor.media.staff.provider.repository.remote.api.StaffApi.class);
    }

    // The forms (v2) screens: one FormRepository per view model over the forms API and a forms cache; each
    // use case an adapter on it (kind 0: the forms list and saving a form; 2: a form read from the server).
    private app.forms3.FormRepository formRepository;

    private static synchronized app.forms3.FormRepository formRepository(FormsModuleFactory f) {
        if (f.formRepository == null) {
            f.formRepository = new app.forms3.FormRepository(
                    new remote.ScopeHolder(formsRetrofit(f.appComponent.retrofitClientProvider.get()).create(app.forms.api.FormsApi.class)),
                    new app.bridge.ContentWrapper(new formcache.FormsCache()));
        }
        return f.formRepository;
    }

    // The forms service answers in JSON:API (FormsApi's JSONAPIDocument replies): its resources go through
    // jsonapi-converter's factory, the plain bodies (e-mail and code checks, submit replies) through Gson as before.
    private static retrofit2.Retrofit formsRetrofit(retrofit2.Retrofit app) {
        com.github.jasminb.jsonapi.ResourceConverter resources = new com.github.jasminb.jsonapi.ResourceConverter(
                com.branelor.media.sytalix.provider.repository.remote.api.models.FormsResponseDTO.class,
                com.branelor.media.sytalix.provider.repository.remote.api.models.IconDTO.class,
                com.branelor.media.sytalix.provider.repository.remote.api.models.FormElementDTO.class,
                com.branelor.media.sytalix.provider.repository.remote.api.models.ElementChoiceDTO.class);
        return new retrofit2.Retrofit.Builder().baseUrl(app.baseUrl()).callFactory(app.callFactory())
                .addConverterFactory(new com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory(resources))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
    }

    public static app.forms2.FormsV2RepositoryAdapter formsRepository(FormsModuleFactory f) {
        return new app.forms2.FormsV2RepositoryAdapter(formRepository(f), 0);
    }

    // the e-mail's one-time code check (EmailValidationViewModel's validateEmailOTPCodeUseCase: the repository's fetchFormsAlt)
    public static app.forms2.FormsV2RepositoryAdapter emailFormsRepository(FormsModuleFactory f) {
        return new app.forms2.FormsV2RepositoryAdapter(formRepository(f), 1);
    }

    public static app.forms2.FormsV2RepositoryAdapter formDetailsRepository(FormsModuleFactory f) {
        return new app.forms2.FormsV2RepositoryAdapter(formRepository(f), 2);
    }

    public static app.forms2.FormsV2RepositoryAdapter formDraftsRepository(FormsModuleFactory f) {
        return new app.forms2.FormsV2RepositoryAdapter(formRepository(f), 0);
    }

    /** The form's brand (name, logo, colours): the brand source over the brands API. */
    public static app.bridge.ContentWrapper formsUploadClient(FormsModuleFactory f) {
        app.remote.mapper.RemoteDataMapper brands = new app.remote.mapper.RemoteDataMapper(
                f.appComponent.retrofitClientProvider.get().create(app.forms.api.BrandApi.class), kotlinx.coroutines.Dispatchers.getIO());
        return new app.bridge.ContentWrapper(new app.bridge.ContentWrapper(brands), (byte) 0);
    }

    /** The school's mobile forms list (the current school's forms in the user's language). */
    public static app.session2.FormsDataSourceFactory formsListLoader(FormsModuleFactory f) {
        app.forms2.GetSchoolMobileFormsUseCase forms = new app.forms2.GetSchoolMobileFormsUseCase(
                (app.session2.GetCurrentSchoolUseCase) AppComponent.requestExecutor(f.appComponent), formRepository(f),
                (app.locale.GetCurrentLocaleUseCase) AppComponent.localeUseCase(f.appComponent));
        return new app.session2.FormsDataSourceFactory(forms, new app.chat.mapper2.ChatDtoMapper(1));
    }

    /** The student's rooms (the behaviour overview's rewards): the student's id, then its rooms from the behaviour API. */
    public static app.behavior2.StudentRoomLoader addToCalendarUseCase(FormsModuleFactory f) {
        AppComponent a = f.appComponent;
        app.ward.WardLookup studentId = new app.ward.WardLookup(a.currentSession(),
                (app.ward.WardSelectionUseCase) AppComponent.badgeSubscriptionManager(a).get(), a.authUserUseCase(), 0);
        return new app.behavior2.StudentRoomLoader(studentId,
                new app.adapter.TaggedAdapter(0, new app.session2.BrandRepository(calendarUseCase(f))));
    }

    /** Sends a behaviour note to the student's guardians as a chat message (finds or creates the thread, then sends). */
    public static app.behavior2.BehaviorNoteSender calendarEventsHolder(FormsModuleFactory f) {
        AppComponent a = f.appComponent;
        return new app.behavior2.BehaviorNoteSender(AppComponent.chatMessageSource(a), AppComponent.chatMessageSource(a),
                AppComponent.chatAttachmentSource(a), a.currentSession(), a.currentLocaleUseCase(),
                app.memory.ApplicationComponent.Companion.create(a.applicationComponent.applicationContext));
    }

    /** The chat threads list's repository: the threads kept in the messages database, for the user's classes. */
    public static app.chat.repository.ThreadsRepository chatThreadStore(FormsModuleFactory f) {
        AppComponent a = f.appComponent;
        return new app.chat.repository.ThreadsRepository(new app.chat.dao.ChatDao(a.messagesListDbProvider.get()),
                (app.classes.ClassesViewModel) AppComponent.accountRepository(a).get(), a.taskExecutor.get(),
                a.sharedPreferencesManagerProvider.get(), a.roomRepositoryProvider.get(), a.chatRepositoryProvider.get());
    }

    // The dining screen: its menus and disclaimer from the dining API (the editor module's API) for the current section.
    private static app.helpers.RemoteDataMapper diningSource(FormsModuleFactory f) {
        return new app.helpers.RemoteDataMapper(services.ServiceProviders.provideEditorApi(editorModule(f), f.appComponent.retrofitClientProvider.get()),
                new app.helpers.UiHelpers(5));
    }

    public static app.dining.DiningDataSourceFactory editorListLoader(FormsModuleFactory f) {
        return new app.dining.DiningDataSourceFactory(new app.dining.GetMenusUseCase(diningSource(f), schoolFlow(f)),
                (app.locale.GetCurrentLocaleUseCase) AppComponent.localeUseCase(f.appComponent));
    }

    public static app.dining.GetDisclaimerUseCase editorPagedLoader(FormsModuleFactory f) {
        return new app.dining.GetDisclaimerUseCase(diningSource(f), schoolFlow(f));
    }
}
