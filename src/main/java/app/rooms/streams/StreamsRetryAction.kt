/*
 * Runs a screen action picked by the constructor's type. Type 0 shows the back callback with the
 * fragment's context, and any other type points the shared view model's secondary source at the
 * top header.
 */
package app.rooms.streams

import app.ui.NewsSection
import com.branelor.rooms.streams.ui.StreamsFragment

class StreamsRetryAction(private val fragment: StreamsFragment, private val type: Int) :
  Function0<Unit> {
  override fun invoke() {
    when (type) {
      0->{
        fragment.backCallback.show(fragment.requireContext())
      }
      else->{
        fragment.sharedViewModel.value.setSecondarySource(NewsSection.TOP_HEADER)
      }
    }
  }
}
