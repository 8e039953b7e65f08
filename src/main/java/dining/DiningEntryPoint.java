package dining;

// Hilt's generated injector for com.branelor.media.dining.ui.DiningFragment (the component that Hilt_DiningFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface DiningEntryPoint {
}
