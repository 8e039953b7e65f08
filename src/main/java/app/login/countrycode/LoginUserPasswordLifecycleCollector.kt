package app.login.countrycode

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.branelor.auth.login.ui.adapters.LoginUserPasswordFragment
import kotlinx.coroutines.flow.collectLatest

// Collects the view model's flow for as long as the fragment's view is at least started.
internal suspend fun observeViewModelWhileStarted(fragment: LoginUserPasswordFragment) {
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    val state = Lifecycle.State.STARTED
    // This call suspends until the view lifecycle is destroyed. Collection is cancelled on stop
    // and restarted from the flow on each start.
    viewLifecycleOwner.repeatOnLifecycle(state) {
        fragment.viewModel.userPasswordFlow.collectLatest(LoginPasswordLambda(fragment))
    }
}
