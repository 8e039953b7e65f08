/*
 * Handles the disclosure agreement fragment's button clicks. The click type fixed at construction
 * decides whether the fragment's approval time is cleared or set to now. In both cases
 * submitAgreement runs right after, so it sees the value just written.
 */
package app.forms.callbacks

import android.view.View
import com.branelor.media.sytalix.details.ESignatureDisclosureAgreementFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DisclosureAgreementClickListener(
    private val eSignatureDisclosureAgreementFragment: ESignatureDisclosureAgreementFragment,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                eSignatureDisclosureAgreementFragment.approvedAt = ""
                eSignatureDisclosureAgreementFragment.submitAgreement()
            }

            else -> {
                val cal = Calendar.getInstance()

                cal.timeZone = TimeZone.getDefault()

                dateformat.DateFormatting.getInstance()

                // Locale.US keeps the digits ASCII whatever the device locale, and Z appends the
                // zone offset, such as +0100.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

                eSignatureDisclosureAgreementFragment.approvedAt = sdf.format(cal.time)

                eSignatureDisclosureAgreementFragment.submitAgreement()
            }
        }
    }
}
