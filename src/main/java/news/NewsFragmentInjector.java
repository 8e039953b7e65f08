package news;

// Hilt's generated injector for com.branelor.media.news.ui.NewsFragment (the component that Hilt_NewsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface NewsFragmentInjector {
}
