package notesinjection;

// Hilt's generated injector for com.branelor.pbis.behavior.ui.StudentNotesFragment (the component that Hilt_StudentNotesFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface StudentNotesEntryPoint {
}
