package app.ui.deferred

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import java.lang.ref.WeakReference

// SideSheetBehavior's private members that the release build's merged runnable (DeferredAction case 0, the
// behaviour's deferred setState) calls under their short names: Q is its viewRef, z its startSettling.

internal val SideSheetBehavior<*>.Q: WeakReference<*>
    get() = SideSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }.get(this)
        as WeakReference<*>? ?: WeakReference<View>(null)

internal fun SideSheetBehavior<*>.z(child: View, state: Int, isSettling: Boolean) {
    SideSheetBehavior::class.java
        .getDeclaredMethod("startSettling", View::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, child, state, isSettling)
}
