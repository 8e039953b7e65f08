package threaddetails;

// Hilt's generated injector for com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment (the component that Hilt_MessagesThreadDetailsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface ThreadDetailsMarker {
}
