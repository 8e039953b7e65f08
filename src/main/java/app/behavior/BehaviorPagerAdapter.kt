/*
 * Feeds a ViewPager2 one page per tab, hosting pages in the parent fragment's child fragment
 * manager and lifecycle.
 */
package app.behavior

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.branelor.pbis.behavior.BehaviorFragment
import tabs.Tab

class BehaviorPagerAdapter(fragment: BehaviorFragment, private val tabs: ArrayList<Tab>) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount(): Int {
        return tabs.size
    }
    override fun createFragment(position: Int): Fragment {
        // Hands back the fragment held by the tab at this position, which must lie within 0 until
        // tabs.size.
        return tabs[position].fragment
    }
}
