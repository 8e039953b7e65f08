// Stand-ins for the parts of androidx.core's ViewCompat that the release build's merged comparator
// (app.chat.mapper.SortComparator, case 25: views by descending z) reaches under other names: ButtonState.getZ
// (ViewCompat.getZ) and FormV2ViewModel.viewMap (ViewCompat's private map of view property animators, only read
// there). getZ hands on to ViewCompat.
package views

import android.view.View
import java.util.WeakHashMap

object ButtonState {
    @JvmStatic
    fun getZ(view: View): Float = androidx.core.view.ViewCompat.getZ(view)
}

object FormV2ViewModel {
    @JvmField
    val viewMap: WeakHashMap<View, Any?> = WeakHashMap()
}
