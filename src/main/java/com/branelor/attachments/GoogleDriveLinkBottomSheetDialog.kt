package com.branelor.attachments

import A7.ClickHandler
import D5.LinkViewModel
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
    lateinit var viewModel: LinkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        binding.tieGoogleDriveLink.addTextChangedListener(MultiFieldTextWatcher(0, this))
        binding.bAddLink.setOnClickListener(ClickHandler(3, this))
    }

}
