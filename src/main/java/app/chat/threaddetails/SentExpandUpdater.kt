/*
 * Works like the seen-section updater, but for the sent section. Each Boolean shows or hides
 * rvSent and sets the sentArrow background to the expanded or collapsed dropdown drawable.
 */
package app.chat.threaddetails

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.views.RecordAudioBinding
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2

class SentExpandUpdater(
    val binding: RecordAudioBinding,
    val fragment: MessagesThreadDetailsFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(expanded: Boolean) {

        val visible = expanded

        val rvSent = binding.rvSent as RecyclerView
        // true gives 0 (View.VISIBLE) and false gives 8 (View.GONE).
        rvSent.visibility = if (visible) 0 else 8

        val sentArrow = binding.sentArrow as ImageView

        val iconRes = if (visible)
            R.drawable.ic_dropdown_black_expanded
        else
            R.drawable.ic_dropdown_arrow_black

        // The fragment must be attached here, because requireContext throws otherwise.
        val drawable = E_2.s(fragment.requireContext(), iconRes)
        sentArrow.background = drawable
    }
}
