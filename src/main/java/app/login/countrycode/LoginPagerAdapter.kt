/*
 * Supplies the pages of a pager hosted in LoginFragment, using its child fragment manager and
 * lifecycle. There are two pages, a user/password login and a phone login, and reversed swaps
 * which one comes first.
 */
package app.login.countrycode

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.branelor.auth.login.ui.LoginFragment
import com.branelor.auth.login.ui.adapters.LoginPhoneFragment
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment

class LoginPagerAdapter(fragment: LoginFragment, val reversed: Boolean) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    val fragments = listOf<Fragment>(LoginUserPasswordFragment(), LoginPhoneFragment())

    override fun getItemCount(): Int {
        return this.fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // With reversed true, position 0 yields the phone fragment and position 1 the
        // user/password one; either way the instances created with the adapter are returned.
        return if (this.reversed) this.fragments.reversed().get(position) else this.fragments.get(position)
    }
}
