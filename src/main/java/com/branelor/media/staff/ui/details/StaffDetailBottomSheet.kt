package com.branelor.media.staff.ui.details

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.files.download.PermissionRequester
import app.ui.loadInitialsAvatar
import com.branelor.chippewahillsmi.R
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import staff.detail.StaffDetailBottomSheetArgs
import staff.detail.StaffDetailViewModel

/**
 * A staff member of the school's directory (opened from the staff list, StaffDetailNavAction): their picture,
 * name, title and department, and a button for each way to reach them (website, call, e-mail) that starts it.
 */
@AndroidEntryPoint
class StaffDetailBottomSheet : Hilt_StaffDetailBottomSheet() {

    /** Injected by the Hilt base (the app's permission helper). */
    lateinit var permissionRequester: PermissionRequester

    private val viewModel: StaffDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.staff_detail_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val member = StaffDetailBottomSheetArgs.fromBundle(requireArguments()).staffMember
        view.findViewById<ImageView>(R.id.iv_staff_avatar)?.loadInitialsAvatar(member.avatar, member.fullName)
        view.findViewById<TextView>(R.id.tv_staff_name)?.text = member.fullName
        view.findViewById<TextView>(R.id.tv_staff_title)?.text = member.title
        view.findViewById<TextView>(R.id.tv_staff_department)?.text = member.department
        val contacts = view.findViewById<LinearLayout>(R.id.ll_staff_contact_info)
        viewModel.load(member)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.contactInfoFlow.collect { info ->
                        contacts?.removeAllViews()
                        info.forEach { (label, address) ->
                            contacts?.addView(MaterialButton(requireContext()).apply {
                                text = getString(label)
                                contentDescription = "${getString(label)} $address"
                                setOnClickListener { viewModel.onContactSelected(label, address) }
                            })
                        }
                    }
                }
                launch {
                    viewModel.events.collect { intent ->
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No app on the device handles this kind of contact.
                        }
                    }
                }
            }
        }
    }
}
