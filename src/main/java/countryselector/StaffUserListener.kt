package countryselector

import android.view.View
import com.branelor.auth.login.ui.StaffUserDialog

// StaffUserDialog's buttons: 0 ("take me there") leaves the notice and runs its onDismissCallback (the sign-in
// screen signs the staff user out, StaffUserDialogCoroutine), 1 (cancel) just closes it.
class StaffUserListener(
    private val dialog: StaffUserDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        if (kind == 0) dialog.onDismissCallback()
    }
}
