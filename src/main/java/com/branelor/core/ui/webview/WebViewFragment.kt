/*
 * Shows either a web page or an HTML fragment in a WebView, chosen by the "url" argument. A value
 * starting with "http" is loaded as an address. Anything else is placed after a viewport tag and a
 * style block tinted with a theme color, Base64-encoded and loaded as data. onCreateView must
 * inflate the binding before onViewCreated configures it, and downloads are passed to another app
 * as an ACTION_VIEW intent.
 */
package com.branelor.core.ui.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.c_2
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.branelor.chippewahillsmi.R
import com.branelor.chippewahillsmi.databinding.WebviewFragmentBinding
import app.webview.ViewerWebViewClient

class WebViewFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var binding: WebviewFragmentBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string, which takes the HTML branch and renders only
        // the header and styles.
        val url = arguments?.getString("url") ?: ""
        with(binding.wvWebViewFragment) {
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            webViewClient = ViewerWebViewClient(requireActivity()) {

            }
        }
        if (url.startsWith("http")) {
            binding.wvWebViewFragment.loadUrl(url)
        } else {
            // Resolves the theme's primary color
            val htmlColor = "#" + Integer.toHexString(
                c_2.P(
                    requireContext(),
                    R.attr.colorPrimary
                )
            )
            // Drops the first three characters, the "#" and the first two hex digits; "#ff336699"
            // leaves "336699", which becomes the link color in the style block.
            val htmlStartColor = htmlColor.substring(3)
            val htmlContent =
                """<meta name="viewport" content="initial-scale=1.0" /><style> a { color: $htmlStartColor !important; overflow-wrap: break-word;} iframe { display: inline; height: auto; width: 100%; } body { display: block; margin: 0px;} img { max-width:100%; height:auto !important; width:auto !important;} </style>""" + url

            val b = htmlContent.toByteArray(Charsets.UTF_8)
            // Base64 lets characters such as # and % in the markup reach the WebView unchanged.
            val encoded: String = Base64.encodeToString(b, Base64.NO_PADDING)
            binding.wvWebViewFragment.loadData(encoded, "text/html; charset=utf-8", "base64")
        }

        // With no title given, the toolbar shows the url argument, which in the HTML branch is the
        // raw markup.
        binding.toolbar.title = arguments?.getString("title") ?: url

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.wvWebViewFragment.setDownloadListener { downloadUrl, _, _, _, _ ->
            runCatching {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = WebviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object

}
