package authinjectors;

// Hilt's generated injector for com.branelor.auth.login.ui.LanguageSelectionFragment (the component that Hilt_LanguageSelectionFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface LanguageSelectionFragment_GeneratedInjector {
}
