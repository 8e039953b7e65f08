// Stands in for ViewPager2's page accessibility provider parts (package-private there): the commands that
// scroll one page forward (kind 0) or back (kind 1) when an accessibility service asks, and the action
// helpers of androidx.core's ViewCompat they are set with.
package app.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2

class PageAccessibilityCommand(@JvmField val owner: Any, @JvmField val kind: Int) : AccessibilityViewCommand {
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val pager = view as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(if (kind == 0) pager.currentItem + 1 else pager.currentItem - 1, true)
        }
        return true
    }
}

object AccessibilityHelper {
    @JvmStatic
    fun removeAction(actionId: Int, view: View) = ViewCompat.removeAccessibilityAction(view, actionId)

    /** ViewCompat's removeAccessibilityAction/replaceAccessibilityAction already tell the services. */
    @JvmStatic
    fun notifyStateChanged(changeType: Int, view: View) {}

    @JvmStatic
    fun replaceAction(view: View, action: AccessibilityActionCompat, label: CharSequence?, command: AccessibilityViewCommand?) =
        ViewCompat.replaceAccessibilityAction(view, action, label, command)
}
