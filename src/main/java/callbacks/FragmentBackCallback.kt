package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

// A fragment's back handling; kind 9 (ConsultTermsOfUseFragment) closes the screen.
class FragmentBackCallback(
    val kind: Int,
    val fragment: Fragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.findNavController().navigateUp()
    }
}
