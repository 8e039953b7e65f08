package app.di;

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
// their fields); the other fragments' injectors of the build (AttachmentsInjector ... NotesInjector in the
// decompiled list) are not in the tree. Its view-model factory is the activity component's.
public final class CompositeComponent implements FragmentComponent, InsertLinkBottomSheetDialog_GeneratedInjector, AttachmentViewerFragment_GeneratedInjector, GoogleDriveLinkBottomSheetDialog_GeneratedInjector, AttachmentsBottomSheetDialog_GeneratedInjector, ParticipantClassSelectorFragment_GeneratedInjector, MessagesThreadFragment_GeneratedInjector, MessagesListFragment_GeneratedInjector, RemoveMessageFlagBottomSheetDialog_GeneratedInjector, ReportMessageFragment_GeneratedInjector, MessagesThreadMembersFragment_GeneratedInjector, StaffUserDialog_GeneratedInjector, TermsOfUseFragment_GeneratedInjector, LoginFragment_GeneratedInjector, LanguageSelectionFragment_GeneratedInjector, TranslationsOnboardingDialogFragment_GeneratedInjector, NoRoomsAccessDialog_GeneratedInjector, app.staff.StaffActions, LoginUserPasswordFragment_GeneratedInjector, LoginPhoneFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final AppComponent context;
    public final AppModule module;

    public CompositeComponent(AppComponent appComponent0, AppModule appModule0) {
        this.context = appComponent0;
        this.module = appModule0;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return module.getHiltInternalFactoryFactory();
    }
}
