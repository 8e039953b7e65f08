package authinjectors;

// Hilt's generated injector for com.branelor.auth.login.ui.StaffUserDialog (the component that Hilt_StaffUserDialog casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface StaffUserDialog_GeneratedInjector {
}
