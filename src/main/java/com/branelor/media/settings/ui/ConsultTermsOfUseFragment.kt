/*
 * Shows the terms of use in a WebView, with a close button and back-press handling. onCreateView
 * verifies the layout's views and stores a binding, which onViewCreated then uses to configure the
 * WebView and wire the close button. onViewCreated also registers the back callback and starts the
 * collectors for the view model's events and HTML state, each of which receives this fragment.
 */
package com.branelor.media.settings.ui

import android.os.Bundle

import actions.FragmentClickListener
import android.support.v4.media.session.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelStoreOwner
import callbacks.FragmentBackCallback
import com.branelor.chippewahillsmi.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import dagger.hilt.android.AndroidEntryPoint
import app.auth.countryselector.FlowCollectors
import kotlin.jvm.internal.Reflection
import producers.ProducerLambda
import settings.TermsOfUseEventsCollector
import settings.TermsOfUseHtmlCollector
import app.settings.TermsOfUseViewModel
import viewbindings.ContainerBinding
import viewmodelfactories.ViewModelFactoryLambda
import app.submit.assignment.StateValueLambda

@AndroidEntryPoint
class ConsultTermsOfUseFragment : Hilt_ConsultTermsOfUseFragment() {

    /**
     * This is assigned in onCreateView. Each use in onViewCreated goes through binding?.let, so a
     * null binding silently skips that step.
     */
    var binding: ContainerBinding? = null

    // Scoped to an owner that is resolved lazily on first access.
    val termsViewModel: TermsOfUseViewModel by run {
        // This follows the same pattern as the other settings fragments, using producer selectors
        // 3 and 4. The owner is resolved once, on first access, without synchronization.
        val ownerProducer = ProducerLambda(3, this)
        @Suppress("UNCHECKED_CAST") val ownerLazy = lazy(kotlin.LazyThreadSafetyMode.NONE, ProducerLambda(4, ownerProducer)) as Lazy<ViewModelStoreOwner>
        c_2.j<TermsOfUseViewModel>(
            this,
            Reflection.getOrCreateKotlinClass(TermsOfUseViewModel::class.java),
            StateValueLambda(ownerLazy, 14), StateValueLambda(ownerLazy, 15),
            ViewModelFactoryLambda(12, this, ownerLazy)
        )
    }

    /**
     * The callback is created with the fragment but registered only in onViewCreated against
     * viewLifecycleOwner. The dispatcher therefore drops it when the view is destroyed, and the
     * same object is added again for the next view.
     */
    val onBackPressedCallback = FragmentBackCallback(9, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { (it.webView as WebView).setInitialScale(1) }
        binding?.let {
            val settings: WebSettings? = (it.webView as WebView).settings
            // A wide viewport combined with overview mode lays the page out at full width and
            // zooms out to fit it. Pinch zoom stays available, but the on-screen zoom buttons are
            // hidden.
            settings?.run {
                javaScriptEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
                // TEXT_AUTOSIZING enlarges small text blocks so they stay readable when the page
                // is zoomed out.
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        em.z_2.u(h2.c0_2.j(this), null, null, TermsOfUseEventsCollector(this, null), 3)
        binding?.let {
            (it.primaryButton as MaterialButton).setOnClickListener(FragmentClickListener(17, this))
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // The HTML state is collected against viewLifecycleOwner, so collection is tied to this
        // view rather than to the fragment.
        FlowCollectors.collectWithLifecycle(
            termsViewModel.termsOfUseHtmlState,
            viewLifecycleOwner,
            TermsOfUseHtmlCollector(this, null)
        )
    }

    /**
     * The layout is inflated and btn_close, title and wv_terms_of_use are checked in that order.
     * Only the button and the WebView go into the binding. For example, if title is missing, the
     * exception names title and the WebView is never looked up.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.consult_terms_of_use_fragment, group, false)
        // Holds the id of the view being looked up, reported if it is missing.
        var missingId = R.id.btn_close
        val button = com.bumptech.glide.c_2.t(R.id.btn_close, view) as MaterialButton?
        if (button != null) {
            missingId = R.id.title
            if ((com.bumptech.glide.c_2.t(R.id.title, view) as MaterialTextView?) != null) {
                missingId = R.id.wv_terms_of_use
                val webView = com.bumptech.glide.c_2.t(R.id.wv_terms_of_use, view) as WebView?
                if (webView != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws.
                    val layout = view as ConstraintLayout
                    binding = ContainerBinding(layout, button, webView, 8)
                    return layout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
