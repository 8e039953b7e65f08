package authinjectors;

// Hilt's generated injector for com.branelor.auth.login.ui.TranslationsOnboardingDialogFragment (the component that Hilt_TranslationsOnboardingDialogFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface TranslationsOnboardingDialogFragment_GeneratedInjector {
}
