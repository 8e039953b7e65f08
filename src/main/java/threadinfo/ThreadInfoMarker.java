package threadinfo;

// Hilt's generated injector for com.branelor.chat.ui.threadinfo.ThreadInfoFragment (the component that Hilt_ThreadInfoFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface ThreadInfoMarker {
}
