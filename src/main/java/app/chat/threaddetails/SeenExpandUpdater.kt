/*
 * For each Boolean it receives, shows or hides the rvSeen list and swaps the seenArrow background
 * between the expanded and collapsed drawables to match.
 */
package app.chat.threaddetails

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2

class SeenExpandUpdater(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(expanded: Boolean) {

        val canExpand = expanded

        val rvSeen = binding.rvSeen as RecyclerView
        // 0 is View.VISIBLE and 8 is View.GONE, so false also frees the space the list takes in
        // the layout.
        rvSeen.visibility = if (canExpand) 0 else 8

        val seenArrow = binding.seenArrow as ImageView

        val expandDrawable = if (canExpand)
            R.drawable.ic_dropdown_black_expanded
        else
            R.drawable.ic_dropdown_arrow_black

        // requireContext throws if the fragment is detached when a value arrives.
        val drawable = E_2.s(fragment.requireContext(), expandDrawable)

        seenArrow.background = drawable
    }
}
