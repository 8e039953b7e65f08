/*
 * Describes a navigation action from the staff list to the staff detail screen, carrying the
 * chosen staff member and its position. Navigation reads actionId and arguments from it. Every
 * read of arguments builds a new Bundle.
 */
package app.staff

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chippewahillsmi.R
import com.branelor.media.staff.ui.model.StaffMemberUI
import java.io.Serializable

class StaffDetailNavAction(
    val staffMember: StaffMemberUI,
    val position: Int
) : NavDirections {

    override val actionId: Int get() = R.id.action_staffFragment_to_staffDetailFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putInt("position", this.position)
            // The check is made on the StaffMemberUI class, not on the instance. Parcelable is
            // tried first, then Serializable, and the getter throws if the class implements
            // neither.
            if (Parcelable::class.java.isAssignableFrom(StaffMemberUI::class.java)) {
                result.putParcelable("staffMember", this.staffMember as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StaffMemberUI::class.java)) {
                result.putSerializable("staffMember", this.staffMember as Serializable)
            } else {
                throw UnsupportedOperationException(StaffMemberUI::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String {
        return "ActionStaffFragmentToStaffDetailFragment(staffMember=$staffMember, position=$position)"
    }

    override fun hashCode(): Int {
        var result = staffMember.hashCode()
        // Combines the two hashes with the usual factor of 31. For example, a member hash of 7 and
        // position 2 give 31*7+2 = 219.
        result = 31 * result + position.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaffDetailNavAction) return false

        if (staffMember != other.staffMember) return false
        if (position != other.position) return false

        return true
    }

}
