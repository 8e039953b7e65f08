/*
 * Renders the clear-selection button label with the number of selected participants; the text
 * turns DisabledTextColor when none are selected.
 */
package app.chat2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.branelor.chippewahillsmi.R
import theme.DisabledTextColor

class ClearSelectionButtonContent(
    private val state: ParticipantClassSelectorState,
    private val index: Int
) {
    // Both variants render the same label.
    @Composable
    fun RowScope.Content() {
        // The participant count is the format argument, so with 3 selected the string receives 3.
        Text(
            text = stringResource(R.string.clear_selection, state.participants.size),
            style = MaterialTheme.typography.i,
            color = if (state.participants.isEmpty()) DisabledTextColor else MaterialTheme.colorScheme.f()
        )
    }
}
