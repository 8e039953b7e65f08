/*
 * Click listener whose action code, fixed at construction, picks what a click does in the SMS
 * notification fragment.
 */
package app.settings

import android.view.View
import com.branelor.media.settings.ui.SMSNotificationFragment

class SmsNotificationClickListener(
    private val fragment: SMSNotificationFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // 0 notifies through the callback, then dismisses; any other code clears the entered
            // phone number.
            0 -> {
                fragment.onDismissCallback.invoke()
                fragment.dismiss()
            }
            else -> {
                fragment.viewModel.phoneNumber.value = ""
            }
        }
    }


}
