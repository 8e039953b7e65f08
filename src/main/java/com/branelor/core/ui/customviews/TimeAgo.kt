package com.branelor.core.ui.customviews

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import java.time.Instant
import java.time.OffsetDateTime

/**
 * A text view for a date: an ISO-8601 date-time set as its text is shown relative to now
 * ("5 minutes ago"); any other text is shown as given.
 */
class TimeAgo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(relative(text), type)
    }

    private fun relative(text: CharSequence?): CharSequence? {
        val value = text?.toString()?.trim()
        if (value.isNullOrEmpty()) return text
        val millis = try {
            OffsetDateTime.parse(value).toInstant().toEpochMilli()
        } catch (e: Exception) {
            try {
                Instant.parse(value).toEpochMilli()
            } catch (e2: Exception) {
                return text
            }
        }
        return DateUtils.getRelativeTimeSpanString(
            millis,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS
        )
    }
}
