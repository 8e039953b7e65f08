/*
 * Toolbar helpers that build a default badge style and find the TextView showing a
 * SectionMaterialToolbar's subtitle. The lookup compares each child's text to the subtitle, and
 * when several match it picks one using the shared viewComparator.
 */
package app.ui.helpers

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.shapes.RectShape
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.layout.ItemComparator
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import java.util.Collections

public object ToolbarHelper {

    /**
     * Each call builds a new BadgeStyle with empty text, a gray light sans-serif typeface, a
     * transparent background, a rectangle shape, and width and height of -1.
     */
    public fun createDefaultStyle(): BadgeStyle {
        val fontFamily = "sans-serif-light"
        val typeface = Typeface.create(fontFamily, Typeface.NORMAL)
        val bShape = RectShape()
        val ret = BadgeStyle()
        ret.text = ""
        ret.textColor = Color.GRAY
        ret.width = -0x1
        ret.height = -0x1
        ret.backgroundColor = Color.TRANSPARENT
        ret.shape = bShape
        ret.typeface = typeface
        return ret
    }

    public val viewComparator = ItemComparator(25)

    public fun findSubtitleView(toolbar: SectionMaterialToolbar): TextView? {
        val subtitle = toolbar.subtitle
        var subTitleTextView: TextView? = null

        // A null or empty subtitle returns null without scanning the children.
        if (!subtitle.isNullOrEmpty()) {
            val subTitleText: CharSequence = toolbar.subtitle
            val subTitleViews = arrayListOf<View>()

            val l: Int = toolbar.childCount

            // Only direct children are checked, so nested TextViews are never found.
            for (i in 0 until l) {
                val child = toolbar.getChildAt(i)

                if (child is TextView) {
                    if (TextUtils.equals(child.text, subTitleText)) {
                        subTitleViews.add(child)
                    }
                }
            }

            // Collections.max throws on an empty collection, so this guard keeps the null result
            // when no child's text matches.
            if (subTitleViews.isNotEmpty()) {
                subTitleTextView = Collections.max(subTitleViews, viewComparator) as TextView
            }
        }

        return subTitleTextView
    }
}
