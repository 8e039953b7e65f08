package app.breadcrumb

import android.view.View
import com.branelor.auth.login.ui.CountryCodeSelectorFragment
import com.branelor.attachments.GoogleDriveLinkBottomSheetDialog

// Click listeners of several screens (the release build merged them into one class). 17: the country code
// picker's cancel button closes it.
class ClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            17 -> (target as CountryCodeSelectorFragment).dismiss()
            // 3: the Google Drive link sheet's add button hands the link on and closes the sheet.
            3 -> with(target as GoogleDriveLinkBottomSheetDialog) {
                onLinkInserted(binding.input.getText().toString())
                dismiss()
            }
            else -> throw IllegalArgumentException("unknown click handler $kind")
        }
    }
}
