package app.forms4;

// Hilt's generated injector for com.branelor.forms.ui.RoomsPendingFormsFragment (the component that Hilt_RoomsPendingFormsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface RoomsPendingFormsFragmentComponent {
}
