package chat;

// Hilt's generated injector for com.branelor.chat.ui.ReportMessageFragment (the component that Hilt_ReportMessageFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface ReportMessageFragment_GeneratedInjector {
}
