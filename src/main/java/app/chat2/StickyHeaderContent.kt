package app.chat2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bumptech.glide.c_2
import components.WardHeader
import app.model3.Ward

class StickyHeaderContent(
    private val ward: Ward?,
    private val index: Int
) {
    @Composable
    fun LazyItemScope.Content() {
        if (index == 0) {
            c_2.k(ward!!.avatarUrl, null)
        } else {
            WardHeader(
                ward?.firstName,
                ward?.initials ?: "",
                ward?.avatarUrl ?: "",
                null
            )
        }
    }
}
