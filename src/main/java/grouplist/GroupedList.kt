package grouplist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.branelor.chippewahillsmi.R
import listgroups.ListGroup

// A list shown in groups (FeedRenderer case 16 lays it out in a lazy list): a header per group when asked, the
// group's items, or a notice for a group without any.

/** The groups of the list, in order, each with its items, and whether their headers are shown. */
data class GroupedListState(val groups: Map<ListGroup, List<*>>, val showHeaders: Boolean)

object GroupListComposables {
    /** What an empty group shows. */
    val emptyContent: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.no_results_found), modifier = Modifier.fillMaxWidth().padding(16.dp))
    }
}

/** The key of a list item: the item itself, as text. */
object ItemKeySelector : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.toString()
}

/**
 * The row of the item at an index of [items] (a group of [state]): its text; a tap hands the item to [onClick].
 * Invoked by Compose as the lazy list's item content (scope, index, composer, changed).
 */
class GroupItemContent(
    private val items: List<*>,
    private val state: GroupedListState,
    private val group: ListGroup,
    private val onClick: (Any?) -> Any?,
    private val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    private val row: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        Text(
            item.toString(),
            modifier = Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (row as Function4<LazyItemScope, Int, Composer, Int, Unit>).invoke(scope, index, composer, changed)
    }
}
