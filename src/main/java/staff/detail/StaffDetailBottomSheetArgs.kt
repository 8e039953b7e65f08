/*
 * Holds the navigation arguments for the staff detail bottom sheet and rebuilds them from a
 * Bundle. The staff member is required and may not be null, while position falls back to 0 when it
 * is absent.
 */
package staff.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.staff.ui.model.StaffMemberUI
import java.io.Serializable

data class StaffDetailBottomSheetArgs(
    val staffMember: StaffMemberUI,
    val position: Int = 0
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): StaffDetailBottomSheetArgs {
            // The bundle gets this class's loader before any read, so a parcelled StaffMemberUI
            // can be resolved when the bundle is unpacked.
            bundle.classLoader = StaffDetailBottomSheetArgs::class.java.classLoader
            val __staffMember: StaffMemberUI?
            if (bundle.containsKey("staffMember")) {
                // The type itself is checked, not the stored value, so an unsupported type throws
                // before anything is read.
                if (Parcelable::class.java.isAssignableFrom(StaffMemberUI::class.java) ||
                    Serializable::class.java.isAssignableFrom(StaffMemberUI::class.java)
                ) {
                    __staffMember = bundle.get("staffMember") as StaffMemberUI?
                } else {
                    throw UnsupportedOperationException(
                        StaffMemberUI::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected, just like a missing key.
                if (__staffMember == null) {
                    throw IllegalArgumentException("Argument \"staffMember\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"staffMember\" is missing and does not have an android:defaultValue")
            }
            val __position: Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                // This matches the constructor default, so a bundle without a position gives the
                // same result as leaving it out.
                __position = 0
            }
            return StaffDetailBottomSheetArgs(__staffMember, __position)
        }
    }
}
