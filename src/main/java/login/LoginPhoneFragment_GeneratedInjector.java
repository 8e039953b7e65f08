package login;

// Hilt's generated injector for com.branelor.auth.login.ui.adapters.LoginPhoneFragment (the component that Hilt_LoginPhoneFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface LoginPhoneFragment_GeneratedInjector {
}
