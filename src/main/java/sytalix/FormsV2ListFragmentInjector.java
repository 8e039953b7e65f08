package sytalix;

// Hilt's generated injector for com.branelor.media.sytalix.ui.FormsV2ListFragment (the component that Hilt_FormsV2ListFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface FormsV2ListFragmentInjector {
}
