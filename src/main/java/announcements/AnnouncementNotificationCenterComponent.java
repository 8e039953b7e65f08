package announcements;

// Hilt's generated injector for com.branelor.notification.center.ui.announcements.AnnouncementNotificationCenterFragment
// (the component that Hilt_AnnouncementNotificationCenterFragment casts to); nothing is injected through it in this build,
// so it declares no members, like the generated injectors present.
public interface AnnouncementNotificationCenterComponent {
}
