package chatthread

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import listgroups.ListGroup

/**
 * The header of a group of a grouped list (FeedRenderer case 16): the group's title. Invoked by Compose as a lazy
 * list's item content (scope, composer, changed).
 */
class SectionHeaderContent(private val group: ListGroup, private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    private val header: @Composable LazyItemScope.() -> Unit = {
        Text(
            group.title,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (header as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
