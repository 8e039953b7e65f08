package com.branelor.chat.ui

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.X
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.branelor.chat.ui.models.MessageUI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.chat2.ChatThreadViewModel
import com.branelor.chippewahillsmi.databinding.FragmentRemoveMessageFlagBottomSheetDialogBinding

@AndroidEntryPoint
internal class RemoveMessageFlagBottomSheetDialog : Hilt_RemoveMessageFlagBottomSheetDialog() {

    private lateinit var binding: FragmentRemoveMessageFlagBottomSheetDialogBinding

    lateinit var viewModel: ChatThreadViewModel

    var message: MessageUI? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout?>(com.google.android.material.R.id.design_bottom_sheet)
                    ?: return@setOnShowListener
            val behavior: BottomSheetBehavior<FrameLayout?> = BottomSheetBehavior.from(bottomSheet)
            behavior.apply {
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = 0
                isHideable = false
                skipCollapsed = true
            }
        }
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRemoveMessageFlagBottomSheetDialogBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        dialog?.setCanceledOnTouchOutside(true)

        binding.btnRemoveFlag.setOnClickListener {
            message?.let { notNullMessage ->
                viewModel.removeFlagMessage(notNullMessage)
            }
        }

        viewModel.flagRemovedEvent.X(viewLifecycleOwner) {
            message = null
            dismiss()
        }
    }

}
