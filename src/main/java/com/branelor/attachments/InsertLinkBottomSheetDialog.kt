/*
 * Shows a dialog with one text input and a button; tapping the button passes the typed text to
 * onLinkInserted as a String and closes the dialog. The view is inflated and bound in onCreateView
 * before onViewCreated wires the listeners.
 */
package com.branelor.attachments

import app.attachments.MultiFieldTextWatcher
import bindings.GoogleDriveLinkBottomSheetBinding
import com.branelor.chippewahillsmi.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InsertLinkBottomSheetDialog : Hilt_InsertLinkBottomSheetDialog() {

    /**
     * Set in onCreateView, so any access before the view exists throws because the property is
     * lateinit.
     */
    lateinit var binding: GoogleDriveLinkBottomSheetBinding

    // What the sheet hands the link to (the attachments dialog sets it: AttachmentLinkCallback 2)
    lateinit var onLinkInserted: (Any?) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.ThemeOverlay_Branelor_BottomSheetDialog_NoResize
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.insert_link_dialog_fragment, container, false)
        binding = GoogleDriveLinkBottomSheetBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.input.addTextChangedListener(MultiFieldTextWatcher(1, this))

        // onLinkInserted must be assigned before the button is tapped, or the lateinit access
        // throws; dismiss runs only after the callback returns.
        binding.button.setOnClickListener {
            onLinkInserted(binding.input.getText().toString())
            dismiss()
        }
    }
}
