/*
 * Shows or hides the contact search view and the recipient list together, and hides the search
 * hint whatever show is.
 */
package app.chat2

import android.view.View
import app.ui.screens.ChatThreadBinding

class SearchVisibilityHandler(
    private val binding: ChatThreadBinding
) {
    fun update(show: Boolean) {
        binding.searchViewContacts.visibility = if (show) View.VISIBLE else View.GONE

        binding.rvRecipient.visibility = if (show) View.VISIBLE else View.GONE
        
        binding.searchHintView.visibility = View.GONE
    }
}
