package athletics;

// Hilt's generated injector for com.branelor.media.athletics.ui.AthleticsFragment (the component that Hilt_AthleticsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface Node {
}
