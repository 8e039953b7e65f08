package streamsinjection;

// Hilt's generated injector for com.branelor.rooms.streams.ui.StreamsFragment (the component that Hilt_StreamsFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface StreamsEntryPoint {
}
