/*
 * Builds a map from string resource IDs to a staff member's website, phone and email, leaving out
 * blank or invalid values, and stores it in contactInfo. The staff state is prepared before any
 * values are read.
 */
package staff.detail

import androidx.core.util.PatternsCompat
import com.branelor.chippewahillsmi.R
import com.branelor.media.staff.ui.model.StaffMemberUI
import java.util.regex.Pattern

internal suspend fun StaffDetailViewModel.collectContactInfo(staffMember: StaffMemberUI) {
    this.staff.prepare(staffMember)
    val contactInfoMap = HashMap<Int, String>()
    val website = staffMember.link.trim().ifEmpty { null }
    if (website != null) {
        contactInfoMap[R.string.website] = website
    }
    // The phone number is not trimmed, so a whitespace-only value is still added under
    // R.string.call.
    val phone = staffMember.phoneNumber.ifEmpty { null }
    if (phone != null) {
        contactInfoMap[R.string.call] = phone
    }
    val email = staffMember.email.let { e: String? ->
        // Drop anything in angle brackets before validating the address
        val result = Pattern.compile("<.+?>").matcher(e ?: "").replaceAll("")
        (if (result.isEmpty() || !PatternsCompat.EMAIL_ADDRESS.matcher(result).matches()) {
            null
        } else {
            result
        }).orEmpty()
    }.ifEmpty { null }
    if (email != null) {
        contactInfoMap[R.string.email] = email
    }
    contactInfo = contactInfoMap
}
