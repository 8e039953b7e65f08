package com.branelor.notification.center.ui.messages

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.chat2.BottomSheetShowListener
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chippewahillsmi.databinding.NotificationCenterMessagesBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * The notification center's message thread, opened from its messages list (ShowThreadSheet) as a full-height
 * sheet: a navigation host whose start is the thread screen, given the sheet's arguments (thread, wardId,
 * ui_source). Back goes back inside the sheet first, then closes it.
 */
@AndroidEntryPoint
class NotificationCenterMessagesBottomSheet : Hilt_NotificationCenterMessagesBottomSheet() {

    var binding: NotificationCenterMessagesBottomSheetBinding? = null

    val navController: NavController
        get() = (childFragmentManager.findFragmentByTag(HOST_TAG) as NavHostFragment).navController

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this, 1))
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.action == android.view.KeyEvent.ACTION_UP) {
                if (!navController.popBackStack()) dialog.dismiss()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val sheetBinding = NotificationCenterMessagesBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(HOST_TAG) == null) {
            val host = NavHostFragment()
            childFragmentManager.beginTransaction()
                .replace(binding!!.contentFrame.id, host, HOST_TAG)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            val controller = host.navController
            controller.setGraph(
                controller.createGraph(startDestination = THREAD_ROUTE) { fragment<MessagesThreadFragment>(THREAD_ROUTE) },
                arguments
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private companion object {
        const val HOST_TAG = "notification_center_messages_host"
        const val THREAD_ROUTE = "messages_thread"
    }
}
