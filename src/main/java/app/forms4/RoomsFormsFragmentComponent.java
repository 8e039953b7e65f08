package app.forms4;

// Hilt's generated injector for com.branelor.forms.ui.RoomsFormsFragment (the component that Hilt_RoomsFormsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface RoomsFormsFragmentComponent {
}
