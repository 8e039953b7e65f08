package app.activity;

// The activity-scoped binding app.di.ComponentProvider(0) creates for each activity component (created with
// no arguments; nothing in the tree reads a member of it).
public final class ActivityScopedState {
}
