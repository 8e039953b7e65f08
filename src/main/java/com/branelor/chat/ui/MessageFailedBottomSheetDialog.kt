/*
 * Bottom sheet offering two actions for a failed message. onCreateView inflates the layout,
 * confirms that both cards and the title exist, and wraps them in a binding. onViewCreated then
 * attaches a MessageFailedClickListener to each card. The two callback properties are empty
 * lambdas until a caller assigns them.
 */
package com.branelor.chat.ui

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.chat2.MessageFailedClickListener
import app.ui.screens.CardLayoutBinding

import com.branelor.chippewahillsmi.R
import com.bumptech.glide.c_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView

class MessageFailedBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView, once every required view is found; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var binding: CardLayoutBinding
    var onDeleteMessageSelected: () -> Unit = {}
    var onResendMessageSelected: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.message_failed_bottom_sheet_dialog, container, false)
        // Required views are checked in turn, and the first null lookup throws
        // NullPointerException naming that view's resource, so a layout that lacks a view fails
        // here; tv_title is checked but not kept in the binding.
        val cv_delete = c_2.t(R.id.cv_delete, view) as MaterialCardView?
        if (cv_delete != null) {
            val cv_resend = c_2.t(R.id.cv_resend, view) as MaterialCardView?
            if (cv_resend != null) {
                if ((c_2.t(R.id.tv_title, view) as TextView?) != null) {
                    binding = CardLayoutBinding(view as ConstraintLayout, cv_delete, cv_resend, 0)
                    return view
                } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.tv_title)}")
            } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                R.id.cv_resend)}")
        } else throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
            R.id.cv_delete)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two cards get separate listeners with codes 0 and 1, so the shared listener type can
        // tell them apart.
        binding.secondCard.setOnClickListener(
            MessageFailedClickListener(
                this,0
            )
        )

        binding.firstCard.setOnClickListener(
            MessageFailedClickListener(
                this,1
            )
        )
    }
}
