/*
 * Shows HTML-derived text that can be cut to a few lines and grown or shrunk with a height
 * animation. setExpandableText parses the HTML into fullText, adds web and e-mail links, and
 * replaces the HTML's own URLSpans with GoogleDocsLinkSpan. It then sets the trimmed result and
 * posts an ExpandableTextRunnable. showEllipsizedText and toggleExpansion both read fullText and
 * the expandable flag, so setExpandableText must run before either, and showEllipsizedText also
 * needs a layout. collapsedMaxLines is taken once from the XML maxLines and decides how many lines
 * the cut text keeps.
 */
package com.branelor.core.ui.customviews

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.textview.MaterialTextView
import androidx.core.text.HtmlCompat
import kotlin.math.max
import kotlin.math.min
import app.ui.compose.MultiCaseCallback
import linkify.LinkRange
import linkify.LinkifyHelper
import textlinks.LinkMovement
import app.pool.LinkPatterns
import app.ui.helpers.AnimationUpdateListener
import app.ui.helpers.ExpandAnimatorListener
import app.ui.helpers.ExpandableTextRunnable
import app.ui.helpers.GoogleDocsLinkSpan
import app.ui.helpers.IframeTagHandler

@SuppressLint("CustomViewStyleable")
class ExpandableTextView : MaterialTextView {
    /**
     * Starts true. toggleExpansion flips it after starting either animation, and onMeasure reads
     * it together with collapsedMaxLines.
     */
    var expanded = true
    val collapsedMaxLines: Int
    /**
     * While false, toggleExpansion and showEllipsizedText return without doing anything.
     */
    var expandable = false
    /**
     * Pixel height that the grow animation starts from and the shrink animation ends at. It is
     * fixed and does not follow collapsedMaxLines.
     */
    val collapsedHeight = 224
    val expandInterpolator = AccelerateDecelerateInterpolator()
    val collapseInterpolator = AccelerateDecelerateInterpolator()
    val animationDuration = 250L
    /**
     * Parsed and linkified text, kept whole so it can be shown again or cut again. Reading it
     * before setExpandableText throws UninitializedPropertyAccessException.
     */
    lateinit var fullText: SpannableStringBuilder

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val movementMethod = LinkMovement()
        // Taps passed to textClickAction run performClick, so the view's own click listener still
        // fires for text outside links.
        movementMethod.textClickAction = { performClick() }
        setMovementMethod(movementMethod)
        // Read after super has applied the XML attributes, so it holds the maxLines given in the
        // layout at construction.
        collapsedMaxLines = maxLines
    }

    fun setExpandableText(text: CharSequence) {
        setExpandableText(text, true, true)
    }

    /**
     * Sets the text parsed from HTML, optionally linkifying web and e-mail addresses.
     */
    fun setExpandableText(
        expandableText: CharSequence,
        showMoreLess: Boolean = true,
        extractUrls: Boolean = true,
        showEclipses: Boolean = true,
        seeMore: (Any?) -> Any? = MultiCaseCallback(10),
    ) {
        // One-element array handed to IframeTagHandler, so the handler can hold a counter that it
        // changes in place.
        val imgIndex = intArrayOf(0)
        val spannedText =
            HtmlCompat.fromHtml(
                expandableText.toString(),
                0,
                null,
                IframeTagHandler(expandableText, imgIndex)
            )
        // Copied into a builder so spans can be added and removed without touching spannedText,
        // whose spans are read again further down.
        fullText = SpannableStringBuilder(spannedText)

        if (extractUrls) {
            // From Android P on, the framework Linkify adds the spans in one call. Older versions
            // take the manual path below, which gathers links, drops overlaps and then sets the
            // remaining links itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Linkify.addLinks(
                    fullText,
                    Linkify.WEB_URLS or
                            Linkify.EMAIL_ADDRESSES
                )
            } else {
                // remove urls
                val spans =
                    fullText.getSpans(
                        0,
                        fullText.length,
                        URLSpan::class.java
                    )
                // Strips every URLSpan from the copy, walking the array backwards. The HTML's own
                // links are read again from spannedText at the end and set back as
                // GoogleDocsLinkSpan.
                for (i in spans.indices.reversed()) {
                    val span = spans[i]
                    fullText.removeSpan(span)
                }
                val links =
                    java.util.ArrayList<LinkRange>()
                LinkifyHelper.gatherLinks(
                    links,
                    fullText,
                    LinkPatterns.webUrls,
                    arrayOf("http://", "https://", "rtsp://"),
                    Linkify.sUrlMatchFilter
                )
                LinkifyHelper.gatherLinks(
                    links,
                    fullText,
                    LinkPatterns.emailAddresses, arrayOf("mailto:"), null
                )
                // Any URLSpans still on the text become entries that carry their span, so the
                // overlap pass can also remove those spans from the text.
                val urlSpans =
                    fullText.getSpans(
                        0,
                        fullText.length,
                        URLSpan::class.java
                    )
                for (urlSpan in urlSpans) {
                    val link = LinkRange()
                    link.span = urlSpan
                    link.start = fullText.getSpanStart(urlSpan)
                    link.end = fullText.getSpanEnd(urlSpan)
                    links.add(link)
                }

                // remove if overlapping
                links.sortWith(LinkifyHelper.spanComparator)
                var i = 0
                var count = links.size
                // When an entry is removed, i stays put and count shrinks, so the new neighbour is
                // compared with the same link1. Examples: with [0,20) and [5,10), the inner [5,10)
                // is dropped. With [0,10) and [5,30), the shorter [0,10) at index i is dropped.
                // With [0,10) and [5,15), both have equal length, so both stay and i moves on.
                while (i < count - 1) {
                    val link1 = links[i]
                    val link2 = links[i + 1]
                    var remove = -1

                    // Check if link1 and link2 have same sub portions
                    if (link1.start <= link2.start && link1.end > link2.start) {
                        remove = if (link2.end <= link1.end) i + 1 // link2 is inside link1, remove link2
                        else if (link1.end - link1.start > link2.end - link2.start) i + 1 // overlap, remove shorter
                        else if (link1.end - link1.start < link2.end - link2.start) i // overlap, remove shorter
                        else -1 // equal length, keep both
                    }

                    // Remove the chosen one
                    if (remove != -1) {
                        val removeLink = links[remove]
                        val span = removeLink.span
                        // Entries made from an existing URLSpan carry that span, so removing the
                        // entry also strips its span from the text.
                        if (span != null) {
                            fullText.removeSpan(span)
                        }
                        links.removeAt(remove)
                        count--
                    } else {
                        i++
                    }
                }

                // now to add the links to the text if it is not already there
                if (links.size != 0) {
                    for (link in links) {
                        // Only entries without a span get a new URLSpan. Entries that already
                        // carry one are left as they are.
                        if (link.span == null) {

                            fullText.setSpan(
                                URLSpan(link.url), link.start, link.end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
            }
        }

        // Walks the spans of the untouched spannedText, that is, the links written in the HTML.
        // Their offsets still fit fullText, because linkifying adds spans without changing any
        // characters. Each one is replaced by a GoogleDocsLinkSpan over the same range.
        for (urlSpan in spannedText.getSpans(
            0,
            spannedText.length,
            URLSpan::class.java
        ).asList()) {
            val start = spannedText.getSpanStart(urlSpan)
            val end = spannedText.getSpanEnd(urlSpan)
            fullText.removeSpan(urlSpan)
            val url = urlSpan.url
            fullText.setSpan(GoogleDocsLinkSpan(this, url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // trim drops leading and trailing whitespace, so the shown text can be shorter than
        // fullText.
        text = fullText.trim()
        // Posting queues the work on the view's message queue instead of running it now, before
        // the new text has been laid out. The runnable receives the callback and both display
        // flags.
        post(ExpandableTextRunnable(seeMore, this, showMoreLess, showEclipses))
    }

    /**
     * Animates between the collapsed height and the height of the full text.
     */
    /** Shows the text collapsed again (when it is shown whole). */
    fun collapse() {
        if (!expanded) toggleExpansion()
    }

    fun toggleExpansion() {
        if (!expandable) {
            return
        }
        val initialHeight = collapsedHeight
        val duration: Long = animationDuration
        // While expanded is true, this branch grows the view. It measures at the current width
        // with unbounded height, lifts the line limit, puts back fullText and measures again, so
        // measuredHeight becomes the full text's height. It then animates from collapsedHeight up
        // to that height.
        if (expanded) {
            if (expandable) {
                measure(
                    MeasureSpec.makeMeasureSpec(
                        measuredWidth,
                        MeasureSpec.EXACTLY
                    ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                setMaxLines(Int.MAX_VALUE)
                setText(fullText)
                measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                )
                val valueAnimator = ValueAnimator.ofInt(initialHeight, measuredHeight)
                valueAnimator.addUpdateListener(AnimationUpdateListener(this, 1))
                valueAnimator.addListener(ExpandAnimatorListener(this, 1))
                valueAnimator.interpolator = expandInterpolator
                valueAnimator.duration = duration
                valueAnimator.start()
            }
        } else {
            if (expandable) {
                // Shrinks from the current measured height down to collapsedHeight.
                val valueAnimator = ValueAnimator.ofInt(measuredHeight, initialHeight)
                valueAnimator.addUpdateListener(AnimationUpdateListener(this, 0))
                valueAnimator.addListener(ExpandAnimatorListener(this, 0))
                valueAnimator.interpolator = collapseInterpolator
                valueAnimator.duration = duration
                valueAnimator.start()
            }
        }
        // Flipped as soon as the animation starts, not when it ends, so a second call during an
        // animation already takes the other branch.
        expanded = !expanded
    }


    /**
     * Shows the text cut to the collapsed line count, ending with an ellipsis.
     */
    fun showEllipsizedText() {
        if (!expandable) return
        // layout is null until the view has been laid out, so this method must run after layout.
        val layout = layout
        // Example: collapsedMaxLines 3 and a five-line layout give lineEndIndex 2. A layout with
        // fewer lines uses its own last line instead.
        val maxLine = collapsedMaxLines - 1
        val lineEndIndex = min(
            maxLine, layout.lineCount - 1
        )
        // Happens when collapsedMaxLines is 0 (maxLine is then -1) or when the layout has no
        // lines; the whole text is shown instead.
        if (lineEndIndex < 0) {
            text = fullText
            return
        }

        // Three characters come off the visible end of the last kept line to make room for the
        // three dots. If that line ends visibly at offset 120, offsets 0 to 117 are kept. max
        // turns a negative result into an empty prefix.
        val endIndex = layout.getLineVisibleEnd(lineEndIndex) - 3

        text = SpannableStringBuilder(fullText.subSequence(0, max(endIndex, 0)))
            .append("...")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val finalHeightMeasureSpec =
            if (collapsedMaxLines == 0 && expanded) {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }
}
