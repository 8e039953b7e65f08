package livefeed;

// Hilt's generated injector for com.branelor.media.livefeed.ui.LiveFeedFragment (the component that Hilt_LiveFeedFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface LiveFeedFragmentInjector {
}
