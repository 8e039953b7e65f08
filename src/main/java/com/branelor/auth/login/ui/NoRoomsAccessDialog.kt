/*
 * Shows a dialog from dialog_no_rooms_access with a title, a body and one button, whose click goes
 * to ClickHandler(18, this). onCreateView checks that all three views exist but keeps only the
 * btn_accept button in the binding. onViewCreated reads that binding and onDestroyView clears it.
 */
package com.branelor.auth.login.ui

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.breadcrumb.ClickHandler
import com.branelor.chippewahillsmi.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ButtonLayoutBinding

class NoRoomsAccessDialog : Hilt_NoRoomsAccessDialog() {

    private var binding: ButtonLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_no_rooms_access, container, false)
        // Checked in the order btn_accept, tv_body, tv_title. The first null result throws a
        // NullPointerException naming that id, so a failed check never leads on to onViewCreated.
        val deleteAccountButton = com.bumptech.glide.c_2.t(R.id.btn_accept, view) as MaterialButton?
        if (deleteAccountButton != null) {
            val bodyTextView = com.bumptech.glide.c_2.t(R.id.tv_body, view) as MaterialTextView?
            if (bodyTextView != null) {
                val titleTextView = com.bumptech.glide.c_2.t(R.id.tv_title, view) as MaterialTextView?
                if (titleTextView != null) {
                    // The root must be a ConstraintLayout or this cast throws ClassCastException.
                    binding = ButtonLayoutBinding(view as ConstraintLayout, deleteAccountButton, 0)
                    return view
                } else {
                    return view.resources.getResourceName(R.id.tv_title).run {
                        throw NullPointerException("Missing required view with ID: ".plus(this))
                    }
                }
            } else {
                return view.resources.getResourceName(R.id.tv_body).run {
                    throw NullPointerException("Missing required view with ID: ".plus(this))
                }
            }
        } else {
            return view.resources.getResourceName(R.id.btn_accept).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding!! holds here because onCreateView either set binding or threw.
        binding!!.button.setOnClickListener(ClickHandler(18, this))
    }

}
