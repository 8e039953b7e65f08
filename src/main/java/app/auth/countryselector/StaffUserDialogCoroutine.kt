/*
 * Shows a non-cancelable, untitled staff-user dialog from the login fragment's parent fragment
 * manager, tagged with DocumentsListViewModel's simple class name to avoid a duplicate. The dialog
 * is given a callback that calls the login view model's logout, which does nothing while that view
 * model's loading flag is on.
 */
package app.auth.countryselector

import androidx.fragment.app.DialogFragment

import app.utils.orTrue
import documents3.DocumentsListViewModel

import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.StaffUserDialog
import com.branelor.chippewahillsmi.R

internal suspend fun staffUserDialogCoroutine(
    fragment: LoginFragment
) {
    val fragmentManager = fragment.parentFragmentManager
    val onConfirm = {
        fragment.loginViewModel.logout()
    }

    DocumentsListViewModel::class.java.simpleName.let { tag ->
        // Shown unless a dialog with this tag is already added
        val existing = fragmentManager.findFragmentByTag(tag)
        if ((existing?.isAdded?.not()).orTrue()) {
            with(StaffUserDialog()) {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme_Login)
                onDismissCallback = onConfirm
                isCancelable = false
                show(fragmentManager, tag)
            }
        }
    }
}
