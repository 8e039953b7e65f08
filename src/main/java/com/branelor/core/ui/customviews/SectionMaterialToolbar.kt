/*
 * This toolbar's subtitle acts as a tappable dropdown. Every subtitle change puts an arrow
 * drawable at the end of the subtitle view and reattaches the stored click listener.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.branelor.chippewahillsmi.R
import com.google.android.material.appbar.MaterialToolbar
import app.ui.helpers.ToolbarHelper
import androidx.core.content.ContextCompat

class SectionMaterialToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr) {

    /**
     * Kept so setSubtitle can attach it to a subtitle view that may not exist yet, since the
     * toolbar creates that view only when a subtitle is first set.
     */
    private var subtitleClickListener: View.OnClickListener? = null

    fun setOnSubtitleClickListener(listener: () -> Unit) {
        subtitleClickListener = View.OnClickListener { listener() }
        // Attached at once if the helper finds a subtitle view; otherwise it waits for the next
        // setSubtitle.
        ToolbarHelper.findSubtitleView(this)?.setOnClickListener(subtitleClickListener)
    }

    /**
     * Runs on every subtitle change, so the arrow and the listener are set again each time.
     */
    override fun setSubtitle(subtitle: CharSequence?) {
        super.setSubtitle(subtitle)
        ToolbarHelper.findSubtitleView(this)?.apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(this@SectionMaterialToolbar.context, R.drawable.ic_dropdown_arrow_black),
                null
            )
            subtitleClickListener?.let { setOnClickListener(it) }
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
