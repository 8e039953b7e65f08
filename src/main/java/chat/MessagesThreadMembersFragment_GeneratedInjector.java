package chat;

// Hilt's generated injector for com.branelor.chat.ui.MessagesThreadMembersFragment (the component that Hilt_MessagesThreadMembersFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface MessagesThreadMembersFragment_GeneratedInjector {
}
