/*
 * Shows the translations onboarding as a dialog whose content is composed in a ComposeView inside
 * a BlurLayout, over a transparent window background.
 */
package com.branelor.auth.login.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.blurkit.BlurLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.auth.countryselector.TranslationsOnboardingDialogContent
import androidx.navigation.fragment.findNavController
import translations.TranslationsOnboardingBinding

class TranslationsOnboardingDialogFragment : Hilt_TranslationsOnboardingDialogFragment() {

    lateinit var binding: TranslationsOnboardingBinding

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read before inflating, so a fragment without a NavController throws
        // IllegalStateException here before any view exists.
        val navController = findNavController()
        val view = layoutInflater.inflate(R.layout.translations_onboarding_dialog, viewGroup, false)
        // The inflated root must be a BlurLayout or this cast throws ClassCastException.
        val layout = view as BlurLayout
        val composeView = com.bumptech.glide.c_2.t(R.id.compose_view, view) as ComposeView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.compose_view))
            )
        // binding is lateinit and set only here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = TranslationsOnboardingBinding(layout, composeView, 1)
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                // Inside apply, this is the ComposeView, so the content gets the nav controller,
                // the ComposeView and the fragment.
                TranslationsOnboardingDialogContent(navController, this, this@TranslationsOnboardingDialogFragment)
            }
        }
        return binding.layout as BlurLayout
    }

    fun handleResult(languagePicked: Boolean, changeApplied: Boolean) = dismiss() // the onboarding is over (LambdaDispatcher 20): the dialog closes
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // window can be null, in which case the background is left unchanged.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }
}
