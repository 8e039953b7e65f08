/*
 * Shows the terms of use in a WebView with accept and close buttons, backed by a LoginViewModel
 * that is made on the first read of viewModel. onCreateView inflates and checks the layout.
 * onViewCreated configures the WebView, starts the observers and the collectors given
 * viewLifecycleOwner, attaches the click and scroll listeners and registers a back-press callback.
 * showLoading sets whether the accept button is enabled from a loading flag and an enabled flag.
 */
package com.branelor.auth.login.ui

import android.os.Bundle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attachments.NavigationBackCallback
import app.binding.FormBinding
import com.branelor.chippewahillsmi.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import app.auth.countryselector.FlowCollectors
import app.auth.countryselector.LoginViewModel
import countryselector.ObserveErrorCoroutine
import app.auth.countryselector.observeLoading
import countryselector.ObserveSelectedCoroutine
import countryselector.ObserveTermsAcceptedCoroutine
import app.auth.countryselector.observeTerms
import countryselector.TermsClickListener
import countryselector.TermsScrollListener
import delegates.DelegateLambda
import app.chat2.StateValueGetter
import kotlin.LazyThreadSafetyMode as LazyMode
import providers.ClickListener
import androidx.lifecycle.ViewModelLazy

class TermsOfUseFragment : Hilt_TermsOfUseFragment() {

    /**
     * Public and nullable. Each use in onViewCreated and showLoading goes through binding?.let, so
     * a null binding just skips that step.
     */
    var binding: FormBinding? = null
    private val viewModelLazy: ViewModelLazy<LoginViewModel>
    private val backPressCallback: NavigationBackCallback


    /**
     * Field set-up only wires the lazies. ownerLazy uses LazyThreadSafetyMode.NONE, which computes
     * its value on first read without taking any lock.
     */
    init {
        val ownerProducer = DelegateLambda(27, this)
        val ownerLazy = lazy(
            LazyMode.NONE,
            DelegateLambda(28, ownerProducer)
        )
        this.viewModelLazy = android.support.v4.media.session.c_2.j(this, LoginViewModel::class, StateValueGetter(ownerLazy, 13), StateValueGetter(ownerLazy, 14), ClickListener(4, this, ownerLazy))
        this.backPressCallback = NavigationBackCallback(3, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.terms_of_use_fragment, container, false)
        var buttonAccept = (com.bumptech.glide.c_2.t(R.id.btn_accept_terms_of_use, view) as MaterialButton?) ?: return view.apply {
            resources.getResourceName(R.id.btn_accept_terms_of_use).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
        var close = (com.bumptech.glide.c_2.t(R.id.btn_close, view) as MaterialButton?) ?: return view.apply {
            resources.getResourceName(R.id.btn_close).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
        var title = (com.bumptech.glide.c_2.t(R.id.title, view) as MaterialTextView?) ?: return view.apply {
            resources.getResourceName(R.id.title).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
        var webView = (com.bumptech.glide.c_2.t(R.id.wv_terms_of_use, view) as WebView?) ?: return view.apply {
            resources.getResourceName(R.id.wv_terms_of_use).run {
                throw NullPointerException("Missing required view with ID: ".plus(this))
            }
        }
        // The root must be a ConstraintLayout for this cast. The accept button, close button and
        // WebView are passed in the order onViewCreated reads them: primaryView, secondaryView and
        // tertiaryView.
        binding = FormBinding(view as ConstraintLayout, buttonAccept, close as View, webView, 7)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setInitialScale takes a percentage, so 1 asks for the lowest scale the WebView allows.
        binding?.let { form ->
            (form.tertiaryView as WebView).setInitialScale(1)
        }
        binding?.let { form ->
            (form.tertiaryView as WebView).settings?.let { settings ->
                settings.apply {
                    this.javaScriptEnabled = true
                    // Pinch zoom stays on while displayZoomControls false hides the on-screen zoom
                    // buttons.
                    this.builtInZoomControls = true
                    this.displayZoomControls = false
                    this.useWideViewPort = true
                    this.loadWithOverviewMode = true
                    this.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                    // 2 = mixed content compatibility mode
                    this.mixedContentMode = 2
                    this.userAgentString =
                        "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.105 Mobile Safari/537.36"
                }
            }
        }
        em.z_2.u(h2.c0_2.j(this)) { observeTerms() }
        em.z_2.u(
            h2.c0_2.j(this)
        ) { observeLoading() }
        FlowCollectors.collect(
            viewModel.selectedFlow,
            this.viewLifecycleOwner,
            ObserveSelectedCoroutine(this, null)
        )
        FlowCollectors.collect(
            viewModel.errorFlow,
            this.viewLifecycleOwner,
            ObserveErrorCoroutine(this, null)
        )
        // Accept gets TermsClickListener(this, 0) and close gets TermsClickListener(this, 1); only
        // the int tells the two apart.
        binding?.let { form ->
            form.primaryView.setOnClickListener(
                TermsClickListener(this, 0)
            )
        }
        // Scroll changes of the WebView go to TermsScrollListener. View.setOnScrollChangeListener
        // needs API level 23 or higher.
        binding?.let { form ->
            form.tertiaryView.setOnScrollChangeListener(
                TermsScrollListener(this)
            )
        }
        binding?.let { form ->
            form.secondaryView.setOnClickListener(
                TermsClickListener(this, 1)
            )
        }
        // Tied to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed and it is added again on the next onViewCreated. The same callback object from
        // init is reused each time.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, this.backPressCallback)
        FlowCollectors.collect(
            viewModel.termsState,
            viewLifecycleOwner,
            ObserveTermsAcceptedCoroutine(
                this,
                null
            )
        )
    }

    /**
     * The first read creates the LoginViewModel through viewModelLazy, and later reads by the
     * collectors get that same instance.
     */
    val viewModel: LoginViewModel
        get() = this.viewModelLazy.value

    // While a request runs the accept button is off; otherwise on once the terms were read to their end.
    fun showLoading(loading: Boolean, enabled: Boolean) {
        binding?.let { form -> form.primaryView.isEnabled = !loading && enabled }
    }
}
