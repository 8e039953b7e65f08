package app.chat2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat.model.Language
import app.chat.models.ParticipantUI

/**
 * A lazy list item's content in its compiled form (LazyItemScope, index, Composer, changed flags), for
 * ChatListLambda's lists: kind 0, a participant of the participant selector ([state] is its
 * ParticipantClassSelectorState), ticked when chosen, a click hands the participant's id to [onClick]; kind 1, a
 * language of the language list ([state] is the selected Language), a click hands the language to [onClick].
 */
class DrawerItemLambda(
    private val items: List<*>,
    private val state: Any?,
    private val onClick: Function1<*, *>,
    private val kind: Int,
) : (Any?, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val click = onClick as (Any?) -> Any?
        when (kind) {
            0 -> {
                val participant = items[index] as ParticipantUI
                val chosen = participant.id in (state as ParticipantClassSelectorState).selectedParticipants
                P.runComposable(composer, -1_023_745_601) {
                    ChoiceRow(participant.getFullName(), chosen, multiple = true) { click(participant.id) }
                }
            }

            else -> {
                val language = items[index] as Language
                val chosen = language == state
                P.runComposable(composer, -1_023_745_602) {
                    ChoiceRow(language.languageName, chosen, multiple = false) { click(language) }
                }
            }
        }
    }
}

/** A row of a choice list: the text, then a check box ([multiple]) or a radio button; a click on either chooses. */
@Composable
private fun ChoiceRow(text: String, chosen: Boolean, multiple: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text,
            Modifier.weight(1f),
            fontWeight = if (chosen) FontWeight.Bold else FontWeight.Normal,
            color = if (chosen) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (multiple) Checkbox(chosen, { onClick() }) else RadioButton(chosen, onClick)
    }
}
