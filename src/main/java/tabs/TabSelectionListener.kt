/*
 * Routes tab-layout events to one consumer, chosen by an integer type fixed at construction. On
 * selection, it moves a pager to the tab's position, passes the position to a fragment's view
 * model, or restyles the tab text of a FontTabLayout. Only the FontTabLayout case reacts to
 * unselection, and reselection does nothing for any type.
 */
package tabs

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.branelor.classwork.ui.ClassworkListFragment
import com.branelor.core.ui.customviews.FontTabLayout
import com.branelor.rooms.streams.ui.StreamsFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as TabEventListener

/**
 * type selects what [consumer] is: 0 a ViewPager, 1 a ViewPager2, 2 a StreamsFragment,
 * 3 a ClassworkListFragment, anything else a FontTabLayout.
 */
class TabSelectionListener(
    val type: Int,
    val consumer: Any
) : TabEventListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        when (type) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            else -> Unit
        }
    }

    /**
     * The consumer is cast on every event. If type does not match consumer's class, the first
     * selection throws ClassCastException; construction does not.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (type) {
            0 -> {
                (consumer as ViewPager).currentItem = tab.position
            }
            1 -> {
                (consumer as ViewPager2).setCurrentItem(tab.position, true)
            }
            2 -> {
                (consumer as StreamsFragment).viewModel.onTabSelected(tab.position)
            }
            3 -> {
                (consumer as ClassworkListFragment).viewModel.onTabSelected(tab.position)
            }
            else -> {
                val position = tab.position
                    (consumer as FontTabLayout).apply {
                        // When no text view exists at the position, nothing changes. The color is
                        // set after the appearance because a text appearance can carry its own
                        // color.
                        findTabTextView(position)?.apply {
                            setTextAppearance(textAppearanceSelected)
                            setTextColor(tabTextColors)
                        }
                    }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        when (type) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            else -> {
                val position = tab.position
                (consumer as FontTabLayout).apply {
                    findTabTextView(position)?.apply {
                        setTextAppearance(textAppearanceUnselected)
                        setTextColor(tabTextColors)
                    }
                }
            }
        }
    }
}
