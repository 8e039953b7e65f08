package messages;

// Hilt's generated injector for com.branelor.notification.center.ui.messages.NotificationCenterMessagesBottomSheet (the
// component that Hilt_NotificationCenterMessagesBottomSheet casts to); nothing is injected through it in this build, so it
// declares no members, like the generated injectors present.
public interface NotificationCenterMessagesComponent {
}
