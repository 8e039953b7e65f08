package attachmentinjectors;

// Hilt's generated injector for com.branelor.attachments.AttachmentsBottomSheetDialog (the component that Hilt_AttachmentsBottomSheetDialog casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface AttachmentsBottomSheetDialog_GeneratedInjector {
}
