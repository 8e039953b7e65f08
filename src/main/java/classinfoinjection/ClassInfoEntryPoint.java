package classinfoinjection;

// Hilt's generated injector for com.branelor.rooms.classinfo.ui.ClassInfoFragment (the component that Hilt_ClassInfoFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface ClassInfoEntryPoint {
}
