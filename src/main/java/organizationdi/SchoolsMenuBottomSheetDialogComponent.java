package organizationdi;

// Hilt's generated injector for com.branelor.media.organization.ui.SchoolsMenuBottomSheetDialog (the component that Hilt_SchoolsMenuBottomSheetDialog casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface SchoolsMenuBottomSheetDialogComponent {
}
