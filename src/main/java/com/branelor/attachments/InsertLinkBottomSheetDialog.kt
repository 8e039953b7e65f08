package com.branelor.attachments

import app.attachments.AttachmentLinkCallback
import app.attachments.MultiFieldTextWatcher
import app.breadcrumb.ClickHandler
import bindings.GoogleDriveLinkBottomSheetBinding
import com.branelor.chippewahillsmi.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InsertLinkBottomSheetDialog : Hilt_InsertLinkBottomSheetDialog() {

    private lateinit var binding: GoogleDriveLinkBottomSheetBinding

    @Inject
    internal lateinit var viewModelFactory: AttachmentLinkCallback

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
        binding.tieLink.addTextChangedListener(MultiFieldTextWatcher { links ->
            binding.bAddLink.isEnabled = links.any { it.isNotBlank() }
        })

        binding.bAddLink.setOnClickListener(ClickHandler {
            viewModelFactory.onLinkSelected(binding.tieLink.getText().toString())
            dismiss()
        })
    }
}
