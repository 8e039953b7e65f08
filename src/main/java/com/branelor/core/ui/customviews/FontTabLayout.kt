package com.branelor.core.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.branelor.chippewahillsmi.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.b_2
import styleables.TabLayoutStyleable
import tabs.TabSelectionListener

class FontTabLayout : TabLayout {
    val textAppearanceSelected: Int
    val textAppearanceUnselected: Int

    constructor(context: Context): this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.tabStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val styledAttrs = context.theme.obtainStyledAttributes(attrs, TabLayoutStyleable.attrs, 0, 0)
        textAppearanceSelected = styledAttrs.getResourceId(0, R.attr.textAppearanceBody2)
        textAppearanceUnselected = styledAttrs.getResourceId(1,R.attr.textAppearanceBody1)
        a(TabSelectionListener(4, this))
        styledAttrs.recycle()
    }

    override fun b(tab: b_2, setSelected: Boolean) {
        super.b(tab, setSelected)
        val textView = findTabTextView(tab.d)
        if (textView != null) {
            textView.setTextAppearance(if (setSelected) textAppearanceSelected else textAppearanceUnselected)
            textView.setTextColor(this.tabTextColors)
        }
    }

    fun findTabTextView(position: Int): TextView? {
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
