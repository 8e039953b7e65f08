package login;

// Hilt's generated injector for com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment (the component that Hilt_LoginUserPasswordFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface LoginUserPasswordFragment_GeneratedInjector {
}
