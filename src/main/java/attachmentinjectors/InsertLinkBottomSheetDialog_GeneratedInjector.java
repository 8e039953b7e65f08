package attachmentinjectors;

// Hilt's generated injector for com.branelor.attachments.InsertLinkBottomSheetDialog (the component that Hilt_InsertLinkBottomSheetDialog casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface InsertLinkBottomSheetDialog_GeneratedInjector {
}
