package app.forms4;

// Hilt's generated injector for com.branelor.forms.ui.RoomsCompleteFormsFragment (the component that Hilt_RoomsCompleteFormsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface RoomsCompleteFormsFragmentComponent {
}
