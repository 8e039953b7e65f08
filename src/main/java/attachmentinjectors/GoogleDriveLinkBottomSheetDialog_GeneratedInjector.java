package attachmentinjectors;

// Hilt's generated injector for com.branelor.attachments.GoogleDriveLinkBottomSheetDialog (the component that Hilt_GoogleDriveLinkBottomSheetDialog casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface GoogleDriveLinkBottomSheetDialog_GeneratedInjector {
}
