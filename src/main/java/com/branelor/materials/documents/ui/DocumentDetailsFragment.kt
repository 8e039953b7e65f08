/*
 * Builds a document details screen. onCreateView inflates the layout, checks each required child
 * view in a fixed order, and packs the kept ones into a ScreenBinding; if one is missing, it
 * throws and names the first missing id. onViewCreated then routes the toolbar's navigation click
 * through a ClickDispatcher and starts two collectors in the view lifecycle scope. The view model
 * is reachable under two property names that return the same instance.
 */
package com.branelor.materials.documents.ui

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.binding.ScreenBinding
import com.branelor.chippewahillsmi.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import documents3.DocumentDetailViewModel
import documents3.DocumentDetailsCollector
import documents3.DocumentDetailsFragmentArgs
import documents3.DocumentDetailsLifecycleCollector
import app.media.home.ClickDispatcher

/**
 * Hilt injects dependencies through the generated Hilt_DocumentDetailsFragment base class, so the
 * fragment must extend it.
 */
@AndroidEntryPoint
class DocumentDetailsFragment : Hilt_DocumentDetailsFragment() {

    /**
     * Only onCreateView sets this, once every required view is found; onViewCreated skips the
     * toolbar listener and the binding collector while it is null.
     */
    var binding: ScreenBinding? = null

    /**
     * Read lazily from the fragment's arguments bundle on first access, not when the fragment is
     * constructed.
     */
    val args by navArgs<DocumentDetailsFragmentArgs>()

    // The view model is scoped to this fragment
    val viewModel: DocumentDetailViewModel by viewModels()

    /** The same view model, under the name the details collector uses. */
    val documentDetailViewModel: DocumentDetailViewModel
        get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.document_details_fragment, group, false)
        // Id of the required view being looked up, reported when it is missing
        var missingId = R.id.appBarLayout
        // The run block either builds the binding and returns the root, or leaves early through
        // return@run at the first null lookup, which falls through to the throw below. Each step
        // sets missingId before its lookup, so if label_closed_tv is absent the error names
        // label_closed_tv.
        run {
            // Views tested with == null but not kept, like this app bar, are still required: if
            // one is absent, onCreateView throws even though ScreenBinding never holds it.
            if (com.bumptech.glide.c_2.t(R.id.appBarLayout, view) as AppBarLayout? == null) return@run
            missingId = R.id.cl_staff_container
            if (com.bumptech.glide.c_2.t(R.id.cl_staff_container, view) as ConstraintLayout? == null) return@run
            missingId = R.id.closed_tv
            if (com.bumptech.glide.c_2.t(R.id.closed_tv, view) as MaterialTextView? == null) return@run
            missingId = R.id.date_added_tv
            val dateAddedTv = com.bumptech.glide.c_2.t(R.id.date_added_tv, view) as MaterialTextView? ?: return@run
            missingId = R.id.iv_avatar
            val avatarIv = com.bumptech.glide.c_2.t(R.id.iv_avatar, view) as AppCompatImageView? ?: return@run
            missingId = R.id.iv_visibility
            val visibilityIv = com.bumptech.glide.c_2.t(R.id.iv_visibility, view) as AppCompatImageView? ?: return@run
            missingId = R.id.label_closed_tv
            if (com.bumptech.glide.c_2.t(R.id.label_closed_tv, view) as MaterialTextView? == null) return@run
            missingId = R.id.label_date_added_tv
            if (com.bumptech.glide.c_2.t(R.id.label_date_added_tv, view) as MaterialTextView? == null) return@run
            missingId = R.id.label_name_tv
            if (com.bumptech.glide.c_2.t(R.id.label_name_tv, view) as MaterialTextView? == null) return@run
            missingId = R.id.label_scheduled_tv
            if (com.bumptech.glide.c_2.t(R.id.label_scheduled_tv, view) as MaterialTextView? == null) return@run
            missingId = R.id.label_size_tv
            val labelSizeTv = com.bumptech.glide.c_2.t(R.id.label_size_tv, view) as MaterialTextView? ?: return@run
            missingId = R.id.label_user_tv
            val labelUserTv = com.bumptech.glide.c_2.t(R.id.label_user_tv, view) as MaterialTextView? ?: return@run
            missingId = R.id.label_visibility_tv
            val labelVisibilityTv = com.bumptech.glide.c_2.t(R.id.label_visibility_tv, view) as MaterialTextView? ?: return@run
            missingId = R.id.name_tv
            val nameTv = com.bumptech.glide.c_2.t(R.id.name_tv, view) as MaterialTextView? ?: return@run
            missingId = R.id.scheduled_tv
            if (com.bumptech.glide.c_2.t(R.id.scheduled_tv, view) as MaterialTextView? == null) return@run
            missingId = R.id.size_tv
            val sizeTv = com.bumptech.glide.c_2.t(R.id.size_tv, view) as MaterialTextView? ?: return@run
            missingId = R.id.toolbar
            val toolbar = com.bumptech.glide.c_2.t(R.id.toolbar, view) as MaterialToolbar? ?: return@run
            missingId = R.id.user_email_tv
            val userEmailTv = com.bumptech.glide.c_2.t(R.id.user_email_tv, view) as MaterialTextView? ?: return@run
            missingId = R.id.user_name_tv
            val userNameTv = com.bumptech.glide.c_2.t(R.id.user_name_tv, view) as MaterialTextView? ?: return@run
            missingId = R.id.visibility_tv
            val visibilityTv = com.bumptech.glide.c_2.t(R.id.visibility_tv, view) as MaterialTextView? ?: return@run
            // The layout root must be a CoordinatorLayout; otherwise this cast throws
            // ClassCastException after every lookup has passed.
            val root = view as CoordinatorLayout
            // The root comes first, then the twelve kept views in lookup order, all passed by
            // position; swapping two same-typed arguments would still compile but bind the wrong
            // views.
            binding = ScreenBinding(
                root,
                dateAddedTv,
                avatarIv,
                visibilityIv,
                labelSizeTv,
                labelUserTv,
                labelVisibilityTv,
                nameTv,
                sizeTv,
                toolbar,
                userEmailTv,
                userNameTv,
                visibilityTv
            )
            return root
        }
        // getResourceName returns the id in package:type/entry form, so the message names the view
        // rather than a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launched before the binding check, so this collector runs even when binding is null; the
        // view lifecycle scope cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { DocumentDetailsLifecycleCollector(this@DocumentDetailsFragment).collect() }

        binding?.let {
            // Navigation clicks on the toolbar go through this dispatcher, which is given the
            // fragment itself.
            val clickDispatcher = ClickDispatcher(20, this)
            (it.toolbar as MaterialToolbar).setNavigationOnClickListener(clickDispatcher)
            // This collector gets both the binding and the fragment, and stops with the view
            // lifecycle like the first one.
            viewLifecycleOwner.lifecycleScope.launch { DocumentDetailsCollector(it, this@DocumentDetailsFragment).collect() }
        }
    }
}
