package settingsdi;

// Hilt's generated injector for com.branelor.media.settings.ui.NotificationsSettingsFragment (the component that Hilt_NotificationsSettingsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface NotificationsSettingsFragmentComponent {
}
