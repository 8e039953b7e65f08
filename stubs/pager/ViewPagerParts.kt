// Stands in for ViewPager's ItemInfo and LayoutParams (package-private or with package-private fields in
// androidx.viewpager.widget), which the release build's merged comparator (app.chat.mapper.SortComparator) sorts by:
// case 12, pages by position; case 13, views: decor views (pinned) last, the others by position. Called members only.
package pager

import android.view.ViewGroup

class PageLayoutParams(width: Int, height: Int) : ViewGroup.LayoutParams(width, height) {
    @JvmField
    var pinned: Boolean = false

    @JvmField
    var position: Int = 0
}

class PageInfo(@JvmField val position: Int)
