package app.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.branelor.core.ui.PermissionDialog

/** Shows the consent dialog: [successCallback] runs when the user accepts, [cancelCallback] when they deny. */
fun showPermissionDialog(
    fragmentManager: FragmentManager,
    title: String,
    message: String,
    okStringId: Int,
    cancelStringId: Int,
    successCallback: () -> Unit,
    cancelCallback: () -> Unit = {},
) {
    PermissionDialog().apply {
        arguments = bundleOf(
            PermissionDialog.TITLE to title,
            PermissionDialog.MESSAGE to message,
            PermissionDialog.OK to okStringId,
            PermissionDialog.CANCEL to cancelStringId,
        )
        primaryAction = successCallback
        secondaryAction = cancelCallback
    }.show(fragmentManager, PermissionDialog::class.java.simpleName)
}
