package assignmentinjection;

// Hilt's generated injector for com.branelor.submit.assignment.PreviewGoogleClassroomFragment (the component that Hilt_PreviewGoogleClassroomFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface PreviewGoogleClassroomInjector {
}
