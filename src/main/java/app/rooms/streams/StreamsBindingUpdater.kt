/*
 * Applies results to the list screen's binding, with the constructor's type choosing the case.
 * Type 0 expects a badge count and writes it into the badge pill. Any other type expects a list
 * and switches between the list and its empty state. Both cases cast the input without checking
 * it, so a value of the wrong kind throws, and both return Unit.
 */
package app.rooms.streams

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.branelor.chippewahillsmi.R
import com.branelor.rooms.streams.ui.StreamsFragment
import com.google.android.material.chip.Chip
import app.badge.Badge as BadgeCount
import app.core.isTrue
import app.binding.views.ListScreenBinding as Binding

class StreamsBindingUpdater(private val binding: Binding, private val fragment: StreamsFragment, private val type: Int) :
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when(type){
      0->{
        p1 as BadgeCount
        val streamsCount = p1.count
        with(binding.badgePill as Chip) {
          text = fragment.resources.getQuantityString(
            R.plurals.post_count, streamsCount, streamsCount
          )
          // The pill stays hidden at zero; for example, a count of 3 shows the plural text and
          // makes the pill visible.
          isVisible = streamsCount > 0
        }
      }
      else->{
        // An empty list shows the empty-state layout, and a non-empty list hides it.
        p1 as List<*>
        with(binding.llEmptyClass as LinearLayout) {
          this.isVisible = p1.isEmpty()
        }
        // A guardian gets the student-specific message. A null auth user, or a value that is not
        // an AuthUser, falls back to the generic text.
        val noActiveClasses =
          fragment
            .getString(R.string.this_student_has_no_active_classes)
            .takeIf { (fragment.viewModel.authUserFlow.value as? app.model2.AuthUser)?.isGuardian().isTrue }
            ?: fragment.getString(R.string.no_active_classes)

        with(binding.titleView as TextView) {
          text = noActiveClasses
        }
      }
    }
    return Unit
  }
}
