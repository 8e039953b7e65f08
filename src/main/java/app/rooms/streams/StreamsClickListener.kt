/*
 * Handles clicks on the streams screen. Type 0 reloads the fragment's paging adapter, and every
 * other type, 1 included, asks the shared view model to refresh.
 */
package app.rooms.streams

import android.view.View
import com.branelor.rooms.streams.ui.StreamsFragment

class StreamsClickListener(private val fragment: StreamsFragment, private val type : Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when (type) {
      0->{
        fragment.adapter.refresh()
      }
      1->{
        fragment.sharedViewModel.value.triggerRefresh()
      }
      else->{
        fragment.sharedViewModel.value.triggerRefresh()
      }
    }
  }
}
