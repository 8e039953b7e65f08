package app.media.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.notifications.NotificationGroup

/**
 * An item of the media menu's subscription options (ChatListLambda's paged list), in its compiled form
 * (LazyItemScope, index, Composer, changed flags): the school's notification group at the index, ticked when
 * subscribed; a click hands the group to [onClick]. A group not loaded yet shows nothing.
 */
class SectionListContent(
    private val items: LazyPagingItems<*>,
    @Suppress("unused") private val state: MediaMenuState,
    private val onClick: Function1<*, *>,
) : (Any?, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        val group = items[index] as NotificationGroup?
        val click = onClick as (Any?) -> Any?
        P.runComposable(composer, -636_249_059) {
            if (group != null) {
                Row(
                    Modifier.fillMaxWidth().clickable { click(group) }.padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(group.name, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Checkbox(group.isChecked, { click(group) })
                }
            }
        }
    }
}
