package messages;

// Hilt's generated injector for com.branelor.notification.center.ui.messages.MessagesNotificationsFragment (the component
// that Hilt_MessagesNotificationsFragment casts to); nothing is injected through it in this build, so it declares no
// members, like the generated injectors present.
public interface MessagesNotificationsComponent {
}
