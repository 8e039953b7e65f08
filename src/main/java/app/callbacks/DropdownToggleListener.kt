package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

/**
 * A radio dropdown of a generated (v1) form (FeedRenderer case 0): a click on its title, header ([header]) or
 * chevron shows or hides its options ([options]) and the divider under them, turning the chevron.
 */
class DropdownToggleListener(
    private val builder: FormViewBuilder,
    private val divider: View,
    private val header: TextView,
    private val options: RadioGroup,
    private val chevron: ImageView,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val expand = options.visibility != View.VISIBLE
        options.visibility = if (expand) View.VISIBLE else View.GONE
        chevron.rotation = if (expand) 180f else 0f
        divider.visibility = View.VISIBLE
    }
}
