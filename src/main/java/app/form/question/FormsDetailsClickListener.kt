/*
 * Sends a click to one of several RoomsFormsDetailsFragment behaviours, picked by the type fixed
 * at construction, so one listener class can serve several controls. Type 0 opens the exit dialog,
 * 1 starts question validation, and 2 toggles the expandable text and relabels its footer. Any
 * other value opens the web view graph with the privacy policy address and title.
 */
package app.form.question

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.forms.ui.details.RoomsFormsDetailsFragment
import kotlinx.coroutines.launch
import app.util.BooleanUtils

class FormsDetailsClickListener(
    private val fragment: RoomsFormsDetailsFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.showExitDialog()
            1 -> fragment.formsViewModel.apply {
                // Validation runs in the view model's scope, so it keeps going after this click
                // returns and is tied to the view model's lifetime, not the view's.
                viewModelScope.launch {
                    validateQuestions()
                }
            }

            2 -> {
                // Toggle the expandable text, then relabel the see more / see less control
                fragment.binding?.let { binding ->
                    (binding.listView as ExpandableTextView?)?.toggleExpansion()
                }
                fragment.binding?.let { binding ->
                    (binding.footerView as TextView?)?.let { view ->
                        view.text = fragment.getString(R.string.see_less).takeIf {
                            BooleanUtils.isTrue(
                                (fragment.binding?.listView as ExpandableTextView?)?.let { !it.expanded }
                            )
                        } ?: fragment.getString(R.string.see_more)
                    }
                }
            }

            else -> fragment.findNavController().navigate(
                R.id.webview_fragment_nav_graph, bundleOf(
                    "url" to PRIVACY_POLICY_WEB_URL,
                    "title" to fragment.getString(R.string.privacy_policy)
                ), null, null
            )
        }
    }

    private companion object {
        private const val PRIVACY_POLICY_WEB_URL = "https://privacy.example/privacy-policy/"
    }

}
