/*
 * Draws a chat header title that, when it overflows, ends with a styled count of the
 * comma-separated names that no longer fit. onMeasure first checks whether the plain text fits in
 * maxLines lines of the content width. If it does not, the method re-ellipsizes with room left for
 * the suffix, counts what was cut and rebuilds a two-span text. setChatThread supplies the title
 * used for that count but does not request a new measure by itself.
 */
package com.branelor.chat.ui.header

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import app.utils.StringUtils

public class ChatHeaderTextView : AppCompatTextView {
    private var chatThread: ThreadUI? = null
    /**
     * Suffix appended after the ellipsis. It starts as the single ellipsis character, then keeps
     * the last computed suffix, whose width the next overflow reserves.
     */
    private var ellipsisText: String
    private val spannableBuilder: SpannableStringBuilder
    private val titleSpan: TextAppearanceSpan
    private val ellipsisSpan: TextAppearanceSpan
    private val defaultEllipsis
        get() = '\u2026'


    public constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        this.ellipsisText = defaultEllipsis.toString()
        this.spannableBuilder = SpannableStringBuilder()
        val titleSpan: TextAppearanceSpan =  TextAppearanceSpan(context, R.style.TextAppearance_Branelor_Body2)
        this.titleSpan = titleSpan
        val ellipsisSpan: TextAppearanceSpan =  TextAppearanceSpan(context, R.style.TextAppearance_Branelor_Chat_Ellipsis)
        this.ellipsisSpan = ellipsisSpan
    }

    public constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    public constructor(context: Context) : this(context, null)


    public override fun onMeasure(i: Int, i2: Int) {
        super.onMeasure(i, i2)
        val width =
            (measuredWidth.toFloat() - compoundPaddingLeft.toFloat()) - compoundPaddingRight.toFloat()
        // Total width budget across all lines; for example, 300 px of content width with maxLines
        // 2 gives 600.
        val lines: Float = width * maxLines.toFloat()
        if (TextUtils.ellipsize(text, paint, lines, ellipsize).toString() != text.toString()) {
            val lines2: Float =
                (width - paint.measureText(ellipsisText)) * maxLines.toFloat()
            val ellipsizeText: CharSequence = TextUtils.ellipsize(text, paint, lines2, ellipsize)
            val i3: Int?
            if (ellipsizeText.length < StringUtils.orZero(chatThread?.title?.length)) {
                val title: String? = chatThread?.title
                i3 = if (title != null) {
                    title.substring(ellipsizeText.length, StringUtils.orZero(chatThread?.title?.length))
                        .split(",").size
                } else
                    null
            } else
                i3 = null
            val stringArray: String =
                resources.getQuantityString(R.plurals.chat_header_ellipsis, StringUtils.orZero(i3), i3)
            // When nothing was cut from the title the suffix is empty, so the next overflow
            // reserves no width for it.
            this.ellipsisText = i3?.let(label@{ stringArray } )?: ""
            // Position just after the ellipsis character. If the text has none, indexOf returns -1
            // and this becomes 0, so the whole text gets the suffix style.
            val indexOf: Int = ellipsizeText.indexOf(defaultEllipsis) + 1
            val spannableStringBuilder: SpannableStringBuilder = spannableBuilder
            spannableStringBuilder.clear()
            spannableStringBuilder.append(ellipsizeText).append(ellipsisText)
            spannableStringBuilder.setSpan(titleSpan, 0, indexOf, 33)
            spannableStringBuilder.setSpan(
                ellipsisSpan,
                indexOf,
                spannableStringBuilder.length,
                33
            )
            isFocusable=true
            setText(spannableStringBuilder)
        }
    }

    public fun setChatThread(chatThread: ThreadUI?) {
        this.chatThread = chatThread
    }
}
