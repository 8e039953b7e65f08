package classsection;

// Hilt's generated injector for com.branelor.pririlor.ChangeRoomsClassFragment (the component that Hilt_ChangeRoomsClassFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface FormsViewModel {
}
