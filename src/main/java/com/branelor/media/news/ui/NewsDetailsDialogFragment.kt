/*
 * Shows one news article in a bottom-sheet dialog built from navigation arguments. onCreate reads
 * the NewsUI argument and copies its gallery list, so both are ready before onCreateDialog runs.
 * onCreateDialog inflates the binding, fills the header text and avatar, renders the article body
 * as styled HTML in a WebView, and loads or hides the cover image. The binding exists from
 * onCreateDialog until onDestroyView clears it.
 */
package com.branelor.media.news.ui

import com.bumptech.glide.load.resource.bitmap.CenterCrop as h_2
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import android.app.Dialog
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.navigation.fragment.navArgs
import app.chat2.BottomSheetShowListener
import app.dining.DispatchLambda
import app.ui.loadInitialsAvatar
import com.branelor.chippewahillsmi.R
import com.branelor.media.news.ui.model.NewsUI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.branelor.chippewahillsmi.databinding.NewsDetailDialogFragmentBinding
import app.core.ApplicationComponent
import news2.NewsDetailsDialogFragmentArgs
import news2.NewsDetailsWebViewClient
import app.ui.compose.MultiCaseCallback as MatchTransform
import app.forms.callbacks.TouchInterceptListener as TouchListener

class NewsDetailsDialogFragment : Hilt_NewsDetailsDialogFragment() {

    private val args: NewsDetailsDialogFragmentArgs by navArgs()
    lateinit var detailsDependency: ApplicationComponent
    private var _binding: NewsDetailDialogFragmentBinding? = null
    /**
     * Throws if read before onCreateDialog sets _binding or after onDestroyView clears it, so use
     * it only inside that window.
     */
    val binding: NewsDetailDialogFragmentBinding get() = _binding!!
    lateinit var fab: FloatingActionButton
    lateinit var newsArticle: NewsUI

    private lateinit var galleryImages: Array<String>

    /** The article's gallery images (DispatchLambda 11 opens the gallery on them). */
    val imagesToGallery: Array<String> get() = galleryImages

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsArticle = args.newsArticle
        // Copied to an array once here, and imagesToGallery hands out this same array.
        galleryImages = newsArticle.galleryImages.toTypedArray()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws until onCreateDialog inflates a new one.
        _binding = null
    }

    override fun getTheme(): Int =
        R.style.ThemeOverlay_Branelor_BottomSheetDialog_TransparentBg

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass returning a BottomSheetDialog and throws
        // ClassCastException otherwise.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        _binding = NewsDetailDialogFragmentBinding.inflate(layoutInflater, null, false)
        val contentView = binding.root
        dialog.setContentView(contentView)
        val view = contentView.parent as View
        // from() throws IllegalArgumentException unless this parent has a BottomSheetBehavior in
        // its CoordinatorLayout params, so the content view must be set first.
        BottomSheetBehavior.from(view)
        dialog.setOnShowListener(
            BottomSheetShowListener(dialog, this, 4)
        )
        binding.ivNewsListItemCover.setOnClickListener(
            View.OnClickListener {
                DispatchLambda(11, this)(it)
            }
        )
        binding.tvNewsListItemAuthor.text = newsArticle.author
        binding.tvNewsListItemTimeAgo.text = newsArticle.timeAgo
        binding.tvNewsListItemTitle.text = newsArticle.title

        // With no parsed body the WebView stays hidden and none of the HTML work below runs.
        if (newsArticle.parsedContent.isEmpty()) {
            binding.wvNewsDialogFragment.visibility = View.GONE
        } else {
            // JavaScript and DOM storage are enabled and the client is attached before any content
            // loads.
            binding.wvNewsDialogFragment.settings.javaScriptEnabled = true
            binding.wvNewsDialogFragment.settings.domStorageEnabled = true
            binding.wvNewsDialogFragment.webViewClient =
                NewsDetailsWebViewClient(this)

            val context = requireContext()
            // For example, an int of 0xFF336699 gives ff336699, the prefix makes #ff336699, and
            // substring(3) leaves 336699.
            var hexColor = Integer.toHexString(
                android.support.v4.media.session.c_2.P(
                    context,
                    R.attr.colorPrimary
                )
            )
            hexColor = "#$hexColor"
            hexColor = hexColor.substring(3)

            // Prepended to the article HTML: it colors links with the value above, fits images and
            // iframes to the width, removes the body margin, and gives tables a fixed layout with
            // borders.
            val styleSheet = "<style> a { color: $hexColor !important; overflow-wrap: break-word;} iframe {display: inline; width: 100%; } body { display: block; margin: 0px; } img{max-width:100%; height:auto !important; width:auto !important;} table { \n  width: 95%; \n  height: fit-content; \n  table-layout: fixed; \n  overflow-y: scroll; \n  border-collapse: collapse; \n  border: 1px solid #000; \n  word-wrap: break-word;\n} \ntr, td, th { \n  border: 1px solid #000;\n  padding: 15px 20px; \n  vertical-align: top; \n} </style>"

            // Anchor tags and ftp links in the article body are passed through the transform
            val pageInline = styleSheet + Regex(
                "(?i)<a\\s+[^>]*>[^<]*</a>|(ftp)://(?:-\\.)?([^\\s/?.#-]+\\.?)+(/\\S*)?"
            ).replace(newsArticle.parsedContent) { MatchTransform(6)(it) as CharSequence }

            // Base64 keeps characters such as # or % in the HTML from being read as data-URL
            // syntax, and the payload is sent without padding.
            val pageInline64 = Base64.encodeToString(pageInline.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)

            binding.wvNewsDialogFragment.loadData(
                pageInline64,
                "text/html; charset=utf-8",
                "base64"
            )

            binding.wvNewsDialogFragment.visibility = View.VISIBLE
        }

        binding.wvNewsDialogFragment.setOnTouchListener(
            TouchListener(3)
        )

        binding.ivNewsListItemAuthorAvatar.loadInitialsAvatar(
            newsArticle.authorAvatar,
            newsArticle.author
        )

        // isBlank is called on coverImage directly, so it must not be null here, and a blank value
        // takes the else branch.
        if (!newsArticle.coverImage.isBlank()) {
            binding.apply {
                val glide = com.bumptech.glide.Glide.with(root.context)
                val defaultRequest = glide.load(newsArticle.coverImage)
                val density = root.resources.displayMetrics.density
                val radius = 14.0f
                // For example, on a density-3 screen the radius is 42 px.
                val cornerRadius = radius * density

                // CenterCrop runs before the rounding, and only the top-left and top-right corners
                // get the radius while the bottom two stay square.
                val defaultRoundedCornerRequest =
                    defaultRequest.transform(
                        h_2(),
                        GranularRoundedCorners(
                            cornerRadius,
                            root.resources.displayMetrics.density * radius, 0f, 0f
                        )
                    )

                defaultRoundedCornerRequest.into(binding.ivNewsListItemCover)
            }
        } else {
            // Without a cover, the layout gets its own background and the image view takes no
            // space.
            binding.layout.setBackgroundResource(R.drawable.news_detail_background)
            binding.ivNewsListItemCover.visibility = View.GONE
        }

        return dialog
    }
}
