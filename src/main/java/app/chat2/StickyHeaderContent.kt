/*
 * Supplies sticky-header content for a ward in a lazy list. invoke casts the scope to
 * LazyItemScope and runs Content, where the index picks either a bare avatar or a full header.
 */
package app.chat2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import components.WardAvatar
import components.WardHeader
import app.model3.Ward
import androidx.compose.runtime.Composer

class StickyHeaderContent(
    private val ward: Ward?,
    private val index: Int
) : (Any?, Composer, Int) -> Unit {
    /** The sticky header's content in its compiled form (LazyItemScope, Composer, changed flags). */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        P.runComposable(composer, 1956269374) { (scope as LazyItemScope).Content() }

    @Composable
    fun LazyItemScope.Content() {
        if (index == 0) {
            // This branch needs a non-null ward, or the !! throws.
            WardAvatar(ward!!.avatarUrl, null, ward.initials)
        } else {
            // A null ward is allowed here; the initials and avatar URL fall back to empty text.
            WardHeader(
                ward?.firstName,
                ward?.initials ?: "",
                ward?.avatarUrl ?: "",
                null
            )
        }
    }
}
