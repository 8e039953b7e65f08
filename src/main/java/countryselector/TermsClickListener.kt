package countryselector

import android.view.View
import androidx.lifecycle.viewModelScope
import app.auth.countryselector.acceptTermsCoroutine
import kotlinx.coroutines.launch
import com.branelor.auth.login.ui.TermsOfUseFragment

// TermsOfUseFragment's buttons: 0 accepts the terms, 1 (close) declines them.
class TermsClickListener(
    private val fragment: TermsOfUseFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        if (kind != 0) return viewModel.logout()
        if (viewModel.termsAccepted.value) return // a request runs
        viewModel.setLoading(true)
        viewModel.viewModelScope.launch { acceptTermsCoroutine(viewModel) }
    }
}
