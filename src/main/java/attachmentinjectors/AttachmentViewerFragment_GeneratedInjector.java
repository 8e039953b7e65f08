package attachmentinjectors;

// Hilt's generated injector for com.branelor.attachments.AttachmentViewerFragment (the component that Hilt_AttachmentViewerFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface AttachmentViewerFragment_GeneratedInjector {
}
