package countryselector

import android.view.View
import com.branelor.auth.login.ui.TermsOfUseFragment

// TermsOfUseFragment's buttons: 0 accepts the terms, 1 (close) declines them.
class TermsClickListener(
    private val fragment: TermsOfUseFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) fragment.viewModel.acceptTerms() else fragment.viewModel.logout()
    }
}
