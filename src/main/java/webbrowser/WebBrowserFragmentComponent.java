package webbrowser;

// Hilt's generated injector for com.branelor.core.webbrowser.WebBrowserFragment (the component that Hilt_WebBrowserFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface WebBrowserFragmentComponent {
}
