// Stand-in for androidx.navigation's View.findNavController (Navigation.findNavController(View)) under the name the
// release build gave it (viewnav.ViewNavigation); hands on to Navigation.
package viewnav

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

object ViewNavigation {
    @JvmStatic
    fun navController(view: View): NavController = Navigation.findNavController(view)
}
