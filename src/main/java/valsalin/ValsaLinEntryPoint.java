package valsalin;

// Hilt's generated injector for com.branelor.media.combined.feed.ui.ValsaLinFragment (the component that Hilt_ValsaLinFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface ValsaLinEntryPoint {
}
