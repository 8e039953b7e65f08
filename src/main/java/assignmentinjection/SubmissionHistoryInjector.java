package assignmentinjection;

// Hilt's generated injector for com.branelor.submit.assignment.SubmissionHistoryFragment (the component that Hilt_SubmissionHistoryFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface SubmissionHistoryInjector {
}
