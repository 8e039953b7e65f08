/*
 * Shows a dialog from dialog_staff_user with two buttons, each wired in onViewCreated to a
 * StaffUserListener for this dialog. onCreateView requires btn_cancel, btn_take_me_there,
 * tv_description and tv_title. It keeps the two buttons in a ContainerBinding and returns the
 * root, and onDestroyView clears that binding.
 */
package com.branelor.auth.login.ui

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.Callback
import com.branelor.chippewahillsmi.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.binding.ContainerBinding
import countryselector.StaffUserListener
import app.ui.compose.DefaultNoFilterCallback

class StaffUserDialog : Hilt_StaffUserDialog() {
    private var binding: ContainerBinding? = null

    /**
     * Public and replaceable by callers; until then it holds DefaultNoFilterCallback(0).
     */
    var onDismissCallback: Callback = DefaultNoFilterCallback(0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_staff_user, container, false)
        // When the result for the id is null, the apply block throws before the return can happen.
        // This Elvis branch therefore only ends in a NullPointerException naming that id, and the
        // same holds for the three checks below.
        val buttonCancel: MaterialButton = (com.bumptech.glide.c_2.t(R.id.btn_cancel, view) as MaterialButton?) ?: return view.apply {
            resources.getResourceName(R.id.btn_cancel).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
        val buttonTakeMeThere: MaterialButton = (com.bumptech.glide.c_2.t(R.id.btn_take_me_there, view) as MaterialButton?) ?: return view.apply {
            resources.getResourceName(R.id.btn_take_me_there).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
        (com.bumptech.glide.c_2.t(R.id.tv_description, view) as MaterialTextView?) ?: return view.apply {
            resources.getResourceName(R.id.tv_description).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
        (com.bumptech.glide.c_2.t(R.id.tv_title, view) as MaterialTextView?) ?: return view.apply {
            resources.getResourceName(R.id.tv_title).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
        // The two text views are only checked for presence. The binding holds the root and the two
        // buttons, and the root must be a ConstraintLayout for the cast to pass.
        binding = ContainerBinding(view as ConstraintLayout, buttonCancel, buttonTakeMeThere, 4)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Non-null here because onCreateView either set binding or threw. The two listeners differ
        // only in their int argument: 0 for button1 and 1 for button.
        val bind = binding!!
        (bind.button1 as MaterialButton).setOnClickListener(StaffUserListener(this, 0))
        val cancelListener = StaffUserListener(this, 1)
        (bind.button as MaterialButton).setOnClickListener(cancelListener)
    }
}
