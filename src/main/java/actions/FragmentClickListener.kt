package actions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

// A fragment's click listener; kind 17 (ConsultTermsOfUseFragment's close button) closes the screen.
class FragmentClickListener(
    val kind: Int,
    val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.findNavController().navigateUp()
    }
}
