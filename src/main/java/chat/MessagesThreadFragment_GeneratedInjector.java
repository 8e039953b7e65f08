package chat;

// Hilt's generated injector for com.branelor.chat.ui.MessagesThreadFragment (the component that Hilt_MessagesThreadFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface MessagesThreadFragment_GeneratedInjector {
}
