package app.ui.listeners;

// Hilt's generated injector for com.branelor.forms.ui.details.answeroptions.ESignatureDisclosureAgreementFragment (the component that Hilt_ESignatureDisclosureAgreementFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface ESignatureDisclosureAgreementFragmentComponent {
}
