/*
 * A TabLayout that gives the selected tab's label its own text appearance. The constructor reads
 * the selected and unselected appearances from XML, falling back to the theme's
 * textAppearanceBody2 and textAppearanceBody1, and registers a TabSelectionListener. selectTab
 * finds the tab's TextView through findTabTextView and restyles it.
 */
package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.branelor.chippewahillsmi.R
import com.google.android.material.tabs.TabLayout
import tabs.TabSelectionListener

class FontTabLayout : TabLayout {
    val textAppearanceSelected: Int
    val textAppearanceUnselected: Int

    constructor(context: Context): this(context,null)
    /**
     * Passes R.attr.tabStyle as the default style attribute, so the theme's tab styling applies
     * when the XML sets none.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.tabStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val styledAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.FontTabLayout, 0, 0)
        textAppearanceSelected = styledAttrs.getResourceId(R.styleable.FontTabLayout_fontTabTextAppearanceSelected, resolveAppearance(context, R.attr.textAppearanceBody2))
        textAppearanceUnselected = styledAttrs.getResourceId(R.styleable.FontTabLayout_fontTabTextAppearanceUnselected, resolveAppearance(context, R.attr.textAppearanceBody1))
        addOnTabSelectedListener(TabSelectionListener(4, this))
        styledAttrs.recycle()
    }

    override fun selectTab(tab: TabLayout.Tab?, setSelected: Boolean) {
        super.selectTab(tab, setSelected)
        // A null tab returns right after the superclass has done the selection.
        val textView = findTabTextView(tab?.position ?: return)
        if (textView != null) {
            textView.setTextAppearance(textAppearanceSelected)
            // setTextAppearance also sets the text colour, so the layout's tab colour list is
            // applied again afterwards.
            textView.setTextColor(this.tabTextColors)
        }
    }

    private fun resolveAppearance(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        // Gives 0 when the theme supplies no resource id for the attribute, and that 0 then
        // becomes the fallback appearance.
        return value.resourceId
    }

    fun findTabTextView(position: Int): TextView? {
        // The first child holds one view per tab, and the first TextView inside the tab at
        // position is returned. getChildAt gives null for an out-of-range position, which ends in
        // a null result.
        if (childCount > 0) {
            val firstChild = getChildAt(0)
            if (firstChild is ViewGroup) {
                val tabViewGroup = firstChild.getChildAt(position)
                if (tabViewGroup is ViewGroup) {
                    for (i in 0 until tabViewGroup.childCount) {
                        if (tabViewGroup.getChildAt(i) is TextView) {
                            return tabViewGroup.getChildAt(i) as TextView
                        }
                    }
                }
            }
        }
        return null
    }
}
