/*
 * Shows the no-rooms-access dialog from the login fragment's parent fragment manager, untitled and
 * in the login dialog theme, tagged with MainViewModel's simple class name. It is non-cancelable,
 * so the user can't close it with back or an outside tap.
 */
package app.auth.countryselector

import androidx.fragment.app.DialogFragment

import app.utils.orTrue
import app.settings.MainViewModel

import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.NoRoomsAccessDialog
import com.branelor.chippewahillsmi.R

internal suspend fun noRoomsDialogCoroutine(
    fragment: LoginFragment
) {
    val fragmentManager = fragment.parentFragmentManager
    MainViewModel::class.java.simpleName.let { tag ->
        // Shown unless a dialog with this tag is already added
        val existing = fragmentManager.findFragmentByTag(tag)
        if ((existing?.isAdded?.not()).orTrue()) {
            with(NoRoomsAccessDialog()) {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme_Login)
                isCancelable = false
                show(fragmentManager, tag)
            }
        }
    }
}
