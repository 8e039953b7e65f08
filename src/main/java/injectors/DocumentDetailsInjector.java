package injectors;

// Hilt's generated injector for com.branelor.materials.documents.ui.DocumentDetailsFragment (the component that Hilt_DocumentDetailsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface DocumentDetailsInjector {
}
