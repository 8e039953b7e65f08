/*
 * Fragment-scoped injection component, built from the application component and the activity
 * component (AppModule) that created it. It declares the fragment injector and entry-point
 * interfaces, so each fragment can cast it to the interface it needs. Apart from the constructor,
 * its one method is getHiltInternalFactoryFactory, which forwards to the activity component. As a
 * result every fragment under one activity sees the same view-model keys, drawn from
 * FormsModuleFactory.VIEW_MODELS, and builds view models through a ViewModelCBuilder tied to that
 * activity's ServiceModule. It holds no state beyond its two final references and caches nothing.
 */
package app.di;

import app.attachments.AttachmentsEvent;
import app.attachments.AttachmentsAction;
import app.attachments.AttachmentsEffect;
import app.login.countrycode.LoginEventListener;
import app.chat2.ChatRepository;
import app.chat2.SupportMarker;
import app.chat2.ChatStateCallback;
import app.chat2.ChatPresenter;
import app.chat2.SupportMarkerTwo;
import app.attachments.ui.AttachmentsMarker;
import app.classwork.assignments.EmptyContract;
import webbrowser.WebBrowserFragmentComponent;
import app.forms4.RoomsCompleteFormsFragmentComponent;
import app.forms4.RoomsFormsFragmentComponent;
import app.forms4.RoomsPendingFormsFragmentComponent;
import app.form.question.Marker;
import app.ui.listeners.ESignatureDisclosureAgreementFragmentComponent;
import app.callbacks.FormsCallback;
import app.forms.callbacks.QuestionListener;
import app.forms.callbacks.QuestionMarker;
import app.media.home.HomeEventListener;
import app.settings.ListenerMarker;
import app.settings.StateMarker;
import app.settings.ObserverMarker;
import app.settings.SettingsCallback;
import app.staff.StaffActions;
import app.behavior.BehaviorListener;
import app.behavior.BehaviorEventMarker;
import app.behavior.BehaviorMarker;
import app.listeners.Token;
import injectors.DocumentPreviewInjector;
import injectors.DocumentsBottomSheetInjector;
import injectors.DocumentsInjector;
import news.NewsDetailsDialogFragmentInjector;
import settingsdi.NotificationsSettingsFragmentComponent;
import settingsdi.SettingsFragmentComponent;
import attachmentinjectors.AttachmentViewerFragment_GeneratedInjector;
import attachmentinjectors.AttachmentsBottomSheetDialog_GeneratedInjector;
import attachmentinjectors.GoogleDriveLinkBottomSheetDialog_GeneratedInjector;
import attachmentinjectors.InsertLinkBottomSheetDialog_GeneratedInjector;
import authinjectors.LanguageSelectionFragment_GeneratedInjector;
import authinjectors.LoginFragment_GeneratedInjector;
import authinjectors.NoRoomsAccessDialog_GeneratedInjector;
import authinjectors.StaffUserDialog_GeneratedInjector;
import authinjectors.TermsOfUseFragment_GeneratedInjector;
import authinjectors.TranslationsOnboardingDialogFragment_GeneratedInjector;
import chat.MessagesListFragment_GeneratedInjector;
import chat.MessagesThreadFragment_GeneratedInjector;
import chat.MessagesThreadMembersFragment_GeneratedInjector;
import chat.ParticipantClassSelectorFragment_GeneratedInjector;
import chat.RemoveMessageFlagBottomSheetDialog_GeneratedInjector;
import chat.ReportMessageFragment_GeneratedInjector;
import login.LoginPhoneFragment_GeneratedInjector;
import login.LoginUserPasswordFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

// Hilt's FragmentCImpl: implements the injectors of the fragments in the tree (nothing is injected into
// their fields), and the marker interfaces of the decompiled list that the sources declare (the others, such as
// AttachmentsInjector ... NotesInjector, are declared nowhere). Its view-model factory is the activity component's.
public final class CompositeComponent implements FragmentComponent, InsertLinkBottomSheetDialog_GeneratedInjector, AttachmentViewerFragment_GeneratedInjector, GoogleDriveLinkBottomSheetDialog_GeneratedInjector, AttachmentsBottomSheetDialog_GeneratedInjector, ParticipantClassSelectorFragment_GeneratedInjector, MessagesThreadFragment_GeneratedInjector, MessagesListFragment_GeneratedInjector, RemoveMessageFlagBottomSheetDialog_GeneratedInjector, ReportMessageFragment_GeneratedInjector, MessagesThreadMembersFragment_GeneratedInjector, StaffUserDialog_GeneratedInjector, TermsOfUseFragment_GeneratedInjector, LoginFragment_GeneratedInjector, LanguageSelectionFragment_GeneratedInjector, TranslationsOnboardingDialogFragment_GeneratedInjector, NoRoomsAccessDialog_GeneratedInjector, LoginUserPasswordFragment_GeneratedInjector, LoginPhoneFragment_GeneratedInjector,
        AttachmentsEvent, AttachmentsAction, AttachmentsEffect, LoginEventListener, ChatRepository, SupportMarker, ChatStateCallback, ChatPresenter, SupportMarkerTwo, AttachmentsMarker, EmptyContract, WebBrowserFragmentComponent, RoomsCompleteFormsFragmentComponent, RoomsFormsFragmentComponent, RoomsPendingFormsFragmentComponent, Marker, ESignatureDisclosureAgreementFragmentComponent, FormsCallback, QuestionListener, QuestionMarker, HomeEventListener, ListenerMarker, StateMarker, ObserverMarker, SettingsCallback, StaffActions, BehaviorListener, BehaviorEventMarker, BehaviorMarker, Token, DocumentPreviewInjector, DocumentsBottomSheetInjector, DocumentsInjector, NewsDetailsDialogFragmentInjector, NotificationsSettingsFragmentComponent, SettingsFragmentComponent,
        staffdetails.StaffDetailComponent, announcementinjection.AnnouncementDetailInjector,
        // the other fragments' injectors their Hilt bases cast the fragment component to
        announcements.AnnouncementNotificationCenterComponent, sytalix.FormsV2ListFragmentInjector, assignmentinjection.PreviewGoogleClassroomInjector, assignmentinjection.SubmissionHistoryInjector, assignmentinjection.SubmitAssignmentInjector, assignmentinjection.ViewAssignmentInjector, athletics.Node, classinfoinjection.ClassInfoEntryPoint, classsection.FormsViewModel, dining.DiningEntryPoint, events.EventsEntryPoint, injectors.DocumentDetailsInjector, livefeed.LiveFeedFragmentInjector, messages.MessagesNotificationsComponent, messages.NotificationCenterMessagesComponent, news.NewsFragmentInjector, notesinjection.StudentNotesEntryPoint, notificationcenter.NotificationCenterErrorComponent, notifications.NotificationsFragmentInjector, organizationdi.ChangeOrganizationFavoritesFragmentComponent, organizationdi.SchoolsMenuBottomSheetDialogComponent, pagesdi.PagesFragmentComponent, settingsdi.AnnouncementsNotificationsFragmentComponent, streamsinjection.StreamsEntryPoint, threaddetails.ThreadDetailsMarker, threadinfo.ThreadInfoMarker, valsalin.ValsaLinEntryPoint,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    // Application component handed over by AppModule through FragmentCBuilder; no method of this
    // class reads it.
    public final AppComponent context;
    // Activity component that owns this fragment component. getHiltInternalFactoryFactory calls
    // through it, so it must be non-null.
    public final AppModule module;

    // The arguments match what AppModule.fragmentComponentBuilder gives FragmentCBuilder: its
    // application component and the AppModule itself.
    public CompositeComponent(AppComponent appComponent0, AppModule appModule0) {
        this.context = appComponent0;
        this.module = appModule0;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Forwarding keeps a single source for the keys: a fragment gets the same key set and
        // ViewModelCBuilder as its activity. AppModule fills a fresh HashMap on every call, so
        // each lookup allocates anew. For example, with three view models registered, each call
        // builds a three-entry map with every value set to Boolean.TRUE.
        return module.getHiltInternalFactoryFactory();
    }
}
