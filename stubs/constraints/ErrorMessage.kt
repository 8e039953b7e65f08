// Stands in for ConstraintLayout's StateSet.Variant / ConstraintLayoutStates.Variant (package-private in
// androidx.constraintlayout.widget): one <Variant> of a <State>, the constraint set it uses and the width/height
// region it applies to; read from the XML and matched the same way.
package constraints

import android.content.Context
import android.util.Xml
import androidx.constraintlayout.widget.R
import org.xmlpull.v1.XmlPullParser

class ErrorMessage(context: Context, parser: XmlPullParser) {
    @JvmField var id: Int = -1
    @JvmField var minWidth = Float.NaN
    @JvmField var minHeight = Float.NaN
    @JvmField var maxWidth = Float.NaN
    @JvmField var maxHeight = Float.NaN

    init {
        val a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.Variant)
        for (i in 0 until a.indexCount) {
            when (val attr = a.getIndex(i)) {
                R.styleable.Variant_constraints -> id = a.getResourceId(attr, id)
                R.styleable.Variant_region_heightLessThan -> maxHeight = a.getDimension(attr, maxHeight)
                R.styleable.Variant_region_heightMoreThan -> minHeight = a.getDimension(attr, minHeight)
                R.styleable.Variant_region_widthLessThan -> maxWidth = a.getDimension(attr, maxWidth)
                R.styleable.Variant_region_widthMoreThan -> minWidth = a.getDimension(attr, minWidth)
            }
        }
        a.recycle()
    }

    fun matches(width: Float, height: Float): Boolean {
        if (!minWidth.isNaN() && width < minWidth) return false
        if (!minHeight.isNaN() && height < minHeight) return false
        if (!maxWidth.isNaN() && width > maxWidth) return false
        if (!maxHeight.isNaN() && height > maxHeight) return false
        return true
    }
}
