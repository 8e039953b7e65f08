package app.chat.threaddetails

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import kotlinx.coroutines.launch

/** Clicks of the message details screen: 0 back, 1 show/hide who has seen the message, 2 show/hide who it was sent to. */
class DetailsClickListener(private val fragment: MessagesThreadDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (kind) {
            0 -> fragment.findNavController().navigateUp()
            1 -> viewModel.viewModelScope.launch { ToggleFirstFlag(viewModel)() }
            else -> viewModel.viewModelScope.launch { ToggleSecondFlag(viewModel)() }
        }
    }
}
