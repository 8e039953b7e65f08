package chat;

// Hilt's generated injector for com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog (the component that Hilt_RemoveMessageFlagBottomSheetDialog casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface RemoveMessageFlagBottomSheetDialog_GeneratedInjector {
}
