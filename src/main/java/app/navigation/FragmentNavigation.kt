package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.session.SessionState
import com.branelor.chippewahillsmi.R

/**
 * Navigation from the fragments: their NavController, and the screen a [SessionState] the view models
 * report leads to (the terms of use to accept, or the login screen once the session was ended).
 */
object FragmentNavigation {

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun navController(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun from(fragment: Fragment): NavController = findNavController(fragment)

    @JvmStatic
    fun handleSessionState(fragment: Fragment, state: SessionState) {
        if (!fragment.isAdded) return
        val navController = findNavController(fragment)
        when (state) {
            SessionState.PENDING_TERMS_OF_USE -> navController.navigate(R.id.termsOfUseFragment)
            SessionState.UNKNOWN -> Unit
            // The session was ended (signed out) before the state was reported: back to the login screen.
            else -> navController.navigate(
                R.id.loginFragment,
                null,
                NavOptions.Builder().setPopUpTo(navController.graph.id, true).build()
            )
        }
    }

    @JvmStatic
    fun handle(fragment: Fragment, state: SessionState) = handleSessionState(fragment, state)

    /** The same, by the name the forms details screens' session collectors (FormDetailsJob, ESignatureValidationJob) call. */
    @JvmStatic
    fun handleState(fragment: Fragment, state: SessionState) = handleSessionState(fragment, state)
}
