package injectors;

// Hilt's generated injector for com.branelor.materials.documents.ui.DocumentsFragment (the component that Hilt_DocumentsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface DocumentsInjector {
}
