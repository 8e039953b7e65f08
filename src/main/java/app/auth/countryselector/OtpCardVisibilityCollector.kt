/*
 * Shows or hides the auth code card to match each show-OTP value from the view model. No
 * repeatOnLifecycle wraps it, so it is not tied to the fragment's started state.
 */
package app.auth.countryselector

import Vm.c_2
import com.branelor.auth.login.ui.LoginFragment
import com.google.android.material.card.MaterialCardView
import hm.i

class OtpCardVisibilityCollector(
    private val loginFragment: LoginFragment,
) {
    suspend operator fun invoke() {
        val flow = loginFragment.viewModel.showOtpCard
        flow.i { showOtp ->
            c_2.a.d("Show OTP: $showOtp")
            // !! throws if the binding has been cleared.
            val cardView: MaterialCardView = loginFragment.binding!!.cvAuthCode
            loginFragment.setViewVisible(cardView, showOtp)
        }
    }
}
