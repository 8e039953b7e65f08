// Stands in for ConstraintLayout's StateSet.State / ConstraintLayoutStates.State (package-private in
// androidx.constraintlayout.widget): one <State> of a <StateSet>, its id, the constraint set it uses by default
// and its <Variant>s; read from the XML the same way.
package constraints

import android.content.Context
import android.util.Xml
import androidx.constraintlayout.widget.R
import org.xmlpull.v1.XmlPullParser

class StateGroup(context: Context, parser: XmlPullParser) {
    @JvmField var id: Int = -1
    @JvmField var defaultId: Int = -1
    @JvmField val variants: ArrayList<ErrorMessage> = ArrayList()

    init {
        val a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.State)
        for (i in 0 until a.indexCount) {
            when (val attr = a.getIndex(i)) {
                R.styleable.State_android_id -> id = a.getResourceId(attr, id)
                R.styleable.State_constraints -> defaultId = a.getResourceId(attr, defaultId)
            }
        }
        a.recycle()
    }

    fun findMatch(width: Float, height: Float): Int = variants.indexOfFirst { it.matches(width, height) }
}
