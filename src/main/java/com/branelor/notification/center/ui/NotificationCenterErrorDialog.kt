package com.branelor.notification.center.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.branelor.chippewahillsmi.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The notification center's error dialog (shown over one of its screens, whose view model it shares through
 * LambdaDispatcher's owner): something failed, the user is told to try again and closes it.
 */
@AndroidEntryPoint
class NotificationCenterErrorDialog : Hilt_NotificationCenterErrorDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.something_went_wrong_try_again)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
}
