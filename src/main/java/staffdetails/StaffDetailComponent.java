package staffdetails;

// Hilt's generated injector for com.branelor.media.staff.ui.details.StaffDetailBottomSheet (the component that
// Hilt_StaffDetailBottomSheet casts to before reading the app component's permission requester); it declares no
// members, like the generated injectors present.
public interface StaffDetailComponent {
}
