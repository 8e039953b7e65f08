package pagesdi;

// Hilt's generated injector for com.branelor.media.pages.ui.PagesFragment (the component that Hilt_PagesFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface PagesFragmentComponent {
}
