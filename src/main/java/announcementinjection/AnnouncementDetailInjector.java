package announcementinjection;

// Hilt's generated injector for com.branelor.rooms.streams.ui.announcements.AnnouncementDetailFragment (the component that Hilt_AnnouncementDetailFragment casts to); nothing is
// injected through it in this build, so it declares no members, like the generated injectors present.
public interface AnnouncementDetailInjector {
}
