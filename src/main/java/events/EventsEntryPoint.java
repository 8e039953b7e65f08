package events;

// Hilt's generated injector for com.branelor.media.events.ui.EventsFragment (the component that Hilt_EventsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface EventsEntryPoint {
}
