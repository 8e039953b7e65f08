package chat;

// Hilt's generated injector for com.branelor.chat.ui.MessagesListFragment (the component that Hilt_MessagesListFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface MessagesListFragment_GeneratedInjector {
}
