/*
 * Moves the behaviour pager to the selected tab and, for guardian users, shows the toolbar's
 * filter item only where it applies.
 */
package app.behavior

import androidx.viewpager2.widget.ViewPager2
import app.binding.FormBinding as SubtitleBinding
import app.model2.AuthUser
import com.branelor.chippewahillsmi.R
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.pbis.behavior.BehaviorFragment
import com.google.android.material.tabs.TabLayout

class BehaviorTabListener(private val binding: SubtitleBinding,
                          private val fragment: BehaviorFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting or leaving a tab needs no action, because only selection changes the pager page
     * or the filter.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        (binding.primaryView as ViewPager2).setCurrentItem(tab.position)

        // Non-guardians, and a user state that is not an AuthUser, leave the filter item
        // untouched. For a guardian, tab 1 always hides it, and any other tab shows it only while
        // mutableFlag is true.
        if ((fragment.viewModel.userState.value as? AuthUser)?.isGuardian() == true) {
            (binding.tertiaryView as SectionMaterialToolbar).let {
                it.menu.findItem(R.id.behavior_filter).isVisible =
                    tab.position != 1 && fragment.viewModel.mutableFlag.value
            }
        }
    }
}
