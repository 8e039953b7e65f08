package chat;

// Hilt's generated injector for com.branelor.chat.ui.ParticipantClassSelectorFragment (the component that Hilt_ParticipantClassSelectorFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface ParticipantClassSelectorFragment_GeneratedInjector {
}
