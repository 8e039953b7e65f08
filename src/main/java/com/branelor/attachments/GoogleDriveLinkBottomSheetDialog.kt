/*
 * Shows a bottom sheet with a text input and a button for entering a Google Drive link. Text
 * changes go to MultiFieldTextWatcher and clicks go to ClickHandler, each given this sheet and an
 * index, and the caller must set onLinkInserted.
 */
package com.branelor.attachments

import app.breadcrumb.ClickHandler
import app.attachments.MultiFieldTextWatcher
import bindings.GoogleDriveLinkBottomSheetBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.branelor.chippewahillsmi.R

class GoogleDriveLinkBottomSheetDialog : Hilt_GoogleDriveLinkBottomSheetDialog() {

    lateinit var binding: GoogleDriveLinkBottomSheetBinding
    // What the sheet hands the link to (the attachments dialog sets it: AttachmentLinkCallback 3)
    lateinit var onLinkInserted: (Any?) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the non-resizing
        // bottom-sheet theme applies to it.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.ThemeOverlay_Branelor_BottomSheetDialog_NoResize
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = GoogleDriveLinkBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listeners are attached here because the binding exists only after onCreateView.
        binding.input.addTextChangedListener(MultiFieldTextWatcher(0, this))
        binding.button.setOnClickListener(ClickHandler(3, this))
    }

}
