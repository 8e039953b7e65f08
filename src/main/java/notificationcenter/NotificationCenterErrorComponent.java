package notificationcenter;

// Hilt's generated injector for com.branelor.notification.center.ui.NotificationCenterErrorDialog (the component that
// Hilt_NotificationCenterErrorDialog casts to); nothing is injected through it in this build, so it declares no members,
// like the generated injectors present.
public interface NotificationCenterErrorComponent {
}
