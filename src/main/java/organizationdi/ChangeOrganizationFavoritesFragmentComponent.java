package organizationdi;

// Hilt's generated injector for com.branelor.media.organization.ui.ChangeOrganizationFavoritesFragment (the component that Hilt_ChangeOrganizationFavoritesFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface ChangeOrganizationFavoritesFragmentComponent {
}
