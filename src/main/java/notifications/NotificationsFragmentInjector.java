package notifications;

// Hilt's generated injector for com.branelor.media.notifications.ui.NotificationsFragment (the component that Hilt_NotificationsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface NotificationsFragmentInjector {
}
