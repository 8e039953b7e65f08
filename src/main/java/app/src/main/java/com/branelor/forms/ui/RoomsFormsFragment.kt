/*
 * Hosts the forms section: a toolbar, a tab layout with a pager, a forms-list area and an
 * empty-state area. onCreateView builds a FormsSectionBinding after checking seven child views.
 * onViewCreated announces the section title, logs a viewed event with the selected student's id,
 * invalidates the repository's current source, maps sectionSelected to the selected forms, and
 * starts the view-scoped collectors. Each non-null navigateTopStateHasFocus value opens the
 * details screen.
 */
package com.branelor.forms.ui

import android.os.Bundle
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.core.ui.customviews.WaitListProgress
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView

import app.ui.NotificationsViewModel as SharedViewModel

import dagger.hilt.android.AndroidEntryPoint

import forms.FormsAdapter
import app.forms4.FormsViewModel

import kotlinx.coroutines.launch

import sectionbinding.FormsSectionBinding

import tracking.EventOptions

@AndroidEntryPoint
class RoomsFormsFragment : Hilt_RoomsFormsFragment() {

    val viewModel: FormsViewModel by viewModels()

    val sharedViewModel: SharedViewModel by activityViewModels()

    var adapter: FormsAdapter? = null

    var binding: FormsSectionBinding? = null

    /**
     * Built only on first access, with the same view model that the list adapter uses.
     */
    val adapterForms by lazy { app.forms4.FormItemAdapter(viewModel) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        adapter = FormsAdapter(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.rooms_forms_fragment, group, false)
        // id follows each lookup, so the thrown exception names the first view that came back
        // null.
        var id = R.id.cl_empty_forms
        val clEmptyForms = com.bumptech.glide.c_2.t(R.id.cl_empty_forms, view) as ConstraintLayout?
        if (clEmptyForms != null) {
            id = R.id.cl_forms_list
            val clFormsList = com.bumptech.glide.c_2.t(R.id.cl_forms_list, view) as ConstraintLayout?
            if (clFormsList != null) {
                id = R.id.tl_rooms_forms
                val tlRoomsForms = com.bumptech.glide.c_2.t(R.id.tl_rooms_forms, view) as TabLayout?
                if (tlRoomsForms != null) {
                    id = R.id.toolbar
                    val toolbar = com.bumptech.glide.c_2.t(R.id.toolbar, view) as SectionMaterialToolbar?
                    if (toolbar != null) {
                        id = R.id.tv_empty_forms_message
                        // The message view is only checked for presence and is not passed into the
                        // binding.
                        if ((com.bumptech.glide.c_2.t(R.id.tv_empty_forms_message, view) as MaterialTextView?) != null) {
                            id = R.id.vp_rooms_pager
                            val vpRoomsPager = com.bumptech.glide.c_2.t(R.id.vp_rooms_pager, view) as ViewPager2?
                            if (vpRoomsPager != null) {
                                id = R.id.wl_empty_forms
                                val wlEmptyForms =
                                    com.bumptech.glide.c_2.t(R.id.wl_empty_forms, view) as WaitListProgress?
                                if (wlEmptyForms != null) {
                                    val root = view as ConstraintLayout
                                    binding = FormsSectionBinding(
                                        root, clEmptyForms, clFormsList, tlRoomsForms, toolbar,
                                        vpRoomsPager, wlEmptyForms, 7,
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            viewModel.apply {
                val sectionTitle = getString(R.string.rooms_forms_section_title)

                (clRoomsFormsRoot as ConstraintLayout).announceForAccessibility(sectionTitle)

                // A fresh adapter is made here each time the view is created, replacing the one
                // from onCreate.
                adapter = FormsAdapter(viewModel)

                // With no selected student an empty string is used, so the event is still logged.
                val studentId = selectedStudent?.id ?: ""
                analytics.tracker.logEvent(
                    "forms_section_viewed",
                    buildMap { put("student_id", Xl.l.H0(studentId, ":")) },
                    EventOptions.DEFAULT,
                )

                // A null current source is skipped. Otherwise the source is invalidated every time
                // the view is created.
                formsRepository.currentSource?.invalidate()
            }

            c_2.X(viewModel.sectionSelected, viewLifecycleOwner) {
                it?.let {
                    // Null values are ignored. The values 0 and 1 pass through unchanged, and any
                    // other index, such as 2, falls back to 0.
                    when (it) {
                        0 -> {
                            viewModel.setSelectedForms(0)
                        }

                        1 -> {
                            viewModel.setSelectedForms(1)
                        }

                        else -> {
                            viewModel.setSelectedForms(0)
                        }
                    }

                }
            }

            (toolbar as SectionMaterialToolbar).run {
                setNavigationOnClickListener { findNavController().navigateUp() }
            }

            // Both lambdas run as separate coroutines that are cancelled with the view, and the
            // first one also receives the binding.
            viewLifecycleOwner.lifecycleScope.launch { app.forms4.FormsStartedLambda(this@run, this@RoomsFormsFragment)() }
            viewLifecycleOwner.lifecycleScope.launch { app.forms4.RoomsFormsStateLambda(this@RoomsFormsFragment)() }
            // distinctUntilChanged keeps FeedRenderer from running again when pendingCount repeats
            // the same value. A new renderer is built for each change.
            viewModel.pendingCount.distinctUntilChanged().observe(viewLifecycleOwner) { app.callbacks.FeedRenderer(15, this@run, this@RoomsFormsFragment).invoke(it) }

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection lasts until the view is destroyed. Null emissions are ignored, and
                // each non-null value opens the details screen with that value.
                viewModel.navigateTopStateHasFocus.collect {
                    it?.let {
                        findNavController().navigate(
                            app.forms4.RoomsFormsToDetailsAction(it)
                        )
                    }

                }
            }
        }


    }


}
