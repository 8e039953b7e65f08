/*
 * Hosts the forms screen. onCreateView inflates the layout, checks that each required view is
 * present and keeps them in a ContentCardBinding, and onViewCreated connects that binding to the
 * SectionViewModel. A status message from the view model fades in a tinted overlay with a message
 * button. Tapping that button clears the message in the view model and fades the overlay out, both
 * through animateOverlay. Edit mode slides the message button down and hides it, and each
 * subsection name fills the intro title. The binding stays null until onCreateView succeeds, and
 * onViewCreated sets up nothing while it is null.
 */
package com.branelor.media.forms.ui

import android.os.Bundle

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.branelor.chippewahillsmi.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import app.callbacks.SectionViewModel
import app.binding.ContentCardBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FormsFragment : Hilt_FormsFragment() {

    /**
     * Set only after every required view is found in onCreateView. The animation and observer code
     * reach views through it with safe calls, so they do nothing while it is null.
     */
    var binding: ContentCardBinding? = null

    val viewModel: SectionViewModel by viewModels()

    /**
     * Holds the message button once the first non-null status message arrives. Until then, the
     * next-question observer's hide call has no target.
     */
    var statusMessageButton: MaterialButton? = null

    var submitButton: MaterialButton? = null

    /**
     * Plays the overlay background fade and the message button alpha fade together. show = true
     * runs from transparent to tinted and from alpha 0 to 1 over 300 ms. show = false runs the
     * reverse over 250 ms.
     */
    fun animateOverlay(show: Boolean) {
        val animatorSet = AnimatorSet()
        // The duration set on the parent AnimatorSet is applied to both child animations, so they
        // finish together.
        animatorSet.duration = if (show) 300L else 250L
        animatorSet.addListener(
            object : AnimatorListenerAdapter() {
                // The container is made visible at the start in both directions, so a hiding fade
                // can be seen before the container disappears.
                override fun onAnimationStart(animation: Animator) {
                    binding?.clFormsStatusMessageFragment?.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only a hiding run removes the container at the end; a showing run leaves it
                    // visible.
                    if (!show) {
                        binding?.clFormsStatusMessageFragment?.visibility = View.GONE
                    }
                }
            },
        )

        val colorBackground = c_2.P(requireContext(), android.R.attr.colorBackground)
        val startColor = Color.TRANSPARENT
        // The target tint keeps the theme background's red, green and blue channels with alpha 230
        // of 255, about 90% opaque, so the content behind shows faintly.
        val endColor = Color.argb(
            230,
            Color.red(colorBackground),
            Color.green(colorBackground),
            Color.blue(colorBackground),
        )
        val overlayColorAnimator = ValueAnimator().apply {
            // Start and end are swapped for hiding. For example, show = false animates from the
            // alpha-230 tint down to Color.TRANSPARENT. ArgbEvaluator blends each color channel
            // separately, which a plain int evaluator would not.
            setIntValues(if (show) startColor else endColor, if (show) endColor else startColor)
            setEvaluator(ArgbEvaluator())
            // Each frame writes the blended color straight to the overlay container's background.
            addUpdateListener { binding?.clFormsStatusMessageFragment?.setBackgroundColor(it.animatedValue as Int) }
        }

        val buttonAnimator = AnimatorSet().apply {
            play(
                ObjectAnimator.ofFloat(
                    binding?.bFormsStatusMessage,
                    View.ALPHA,
                    if (show) 0f else 1f,
                    if (show) 1f else 0f,
                ),
            )
        }

        // Both animations start at once under the single listener above, so the visibility changes
        // follow the combined run.
        animatorSet.playTogether(
            overlayColorAnimator,
            buttonAnimator,
        )

        animatorSet.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.forms_fragment, container, false)
        // Bind the layout's views, reporting the first required one that is missing
        var missingId = R.id.appBarLayout
        // missingId is updated just before each lookup. Whichever lookup first comes back null
        // therefore leaves its id in missingId for the error at the end.
        val appBarLayout = com.bumptech.glide.c_2.t(R.id.appBarLayout, view) as AppBarLayout?
        if (appBarLayout != null) {
            missingId = R.id.b_forms_status_message
            val bFormsStatusMessage = com.bumptech.glide.c_2.t(R.id.b_forms_status_message, view) as MaterialButton?
            if (bFormsStatusMessage != null) {
                missingId = R.id.cl_forms_fragment_container
                val clFormsFragmentContainer =
                    com.bumptech.glide.c_2.t(R.id.cl_forms_fragment_container, view) as ConstraintLayout?
                if (clFormsFragmentContainer != null) {
                    missingId = R.id.cl_forms_status_message_fragment
                    val clFormsStatusMessageFragment =
                        com.bumptech.glide.c_2.t(R.id.cl_forms_status_message_fragment, view) as FrameLayout?
                    if (clFormsStatusMessageFragment != null) {
                        // The root of forms_fragment must be a CoordinatorLayout. Any other root
                        // type fails this cast instead of reaching the missing-view error.
                        val root = view as CoordinatorLayout
                        missingId = R.id.collapsingToolbarLayout
                        // The collapsing toolbar and the scroll view are only checked for
                        // presence; they are not passed to the binding.
                        if ((com.bumptech.glide.c_2.t(R.id.collapsingToolbarLayout, view) as ConstraintLayout?) != null) {
                            missingId = R.id.sv_forms_fragment
                            if ((com.bumptech.glide.c_2.t(R.id.sv_forms_fragment, view) as NestedScrollView?) != null) {
                                missingId = R.id.tv_forms_fragment_intro_description
                                val tvFormsFragmentIntroDescription =
                                    com.bumptech.glide.c_2.t(R.id.tv_forms_fragment_intro_description, view) as TextView?
                                if (tvFormsFragmentIntroDescription != null) {
                                    missingId = R.id.tv_forms_fragment_intro_title
                                    val tvFormsFragmentIntroTitle =
                                        com.bumptech.glide.c_2.t(R.id.tv_forms_fragment_intro_title, view) as TextView?
                                    if (tvFormsFragmentIntroTitle != null) {
                                        missingId = R.id.tv_section_name
                                        val tvSectionName =
                                            com.bumptech.glide.c_2.t(R.id.tv_section_name, view) as TextView?
                                        if (tvSectionName != null) {
                                            binding = ContentCardBinding(
                                                root,
                                                appBarLayout,
                                                bFormsStatusMessage,
                                                clFormsFragmentContainer,
                                                clFormsStatusMessageFragment,
                                                tvFormsFragmentIntroDescription,
                                                tvFormsFragmentIntroTitle,
                                                tvSectionName,
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_section_name is absent, every earlier check passed and missingId still
        // holds R.id.tv_section_name. getResourceName turns it into a package:id/name string for
        // the exception text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { binding ->
            viewModel.statusMessage.observe(
                viewLifecycleOwner,
                Observer { statusMessage ->
                    if (statusMessage == null) return@Observer
                    // The overlay animation starts before the text and visibility are set, so the
                    // fade begins at once for each non-null message.
                    animateOverlay(true)
                    this.binding?.bFormsStatusMessage?.text = statusMessage.message
                    // Keeping the button in statusMessageButton lets the next-question observer
                    // hide it later.
                    statusMessageButton = this.binding?.bFormsStatusMessage?.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            // Clears the message in the view model first, then fades the overlay
                            // out. The hiding run sets the container to GONE when it ends.
                            viewModel.clearStatusMessage()
                            animateOverlay(false)
                        }
                    }
                },
            )

            // Hides only the button. The overlay container keeps whatever state the last
            // animateOverlay call left.
            viewModel.navigateToNextQuestionTrigger.observe(
                viewLifecycleOwner,
                Observer {
                    // reset form status message
                    statusMessageButton?.visibility = View.GONE
                },
            )

            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest cancels the handling of an older edit-mode value when a newer one
                // arrives. The block is tied to the view lifecycle through
                // viewLifecycleOwner.lifecycleScope.
                viewModel.isEditMode.collectLatest {
                    // In edit mode the button moves down by the next_button_size dimension in
                    // pixels. Outside edit mode it moves back to 0.
                    val translation = if (it) {
                        resources.getDimensionPixelSize(R.dimen.next_button_size).toFloat()
                    } else {
                        0f
                    }
                    binding.bFormsStatusMessage.animate().translationY(translation).apply {
                        duration = 150
                    }.start()
                    // Visibility is set right after the 150 ms slide starts, not when it ends. A
                    // true value hides the button and a false value shows it.
                    binding.bFormsStatusMessage.isVisible = !it
                }
            }

            // Each subsection name replaces the intro title text.
            viewModel.subsectionName.observe(
                viewLifecycleOwner,
                Observer { subsection ->
                    binding.tvFormsFragmentIntroTitle.text = subsection
                },
            )
        }
    }
}
