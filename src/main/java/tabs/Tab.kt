package tabs

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** One page of a tabbed pager: the tab's title and the fragment it shows. */
data class Tab(
    @StringRes val title: Int,
    val fragment: Fragment,
)
