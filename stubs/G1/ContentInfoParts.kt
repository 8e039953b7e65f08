// Stands in for androidx.core's ContentInfoCompat internals (its BuilderCompat and Compat interfaces, the
// compat value class) and WindowInsetsControllerCompat's Impl30/Impl20, which R8 merged into the class
// app.bridge.ContentWrapper; androidx.core keeps them private. Called members only:
// d_2.build/h(flags)/d(extras)/g(linkUri), f_2.a (clip)/l (flags)/o (source)/m (platform ContentInfo).
package G1

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController

interface d_2 {
    fun build(): g_2

    fun h(flags: Int)

    fun d(extras: Bundle?)

    fun g(linkUri: Uri?)
}

interface f_2 {
    fun a(): ClipData

    fun l(): Int

    fun o(): Int

    fun m(): ContentInfo
}

/** ContentInfoCompat: the value built, read through its compat implementation. */
class g_2(@JvmField val a: f_2)

/** WindowInsetsControllerCompat.Impl30: b the view, c the platform insets controller. */
class B_2(view: View?) {
    @JvmField var b: View? = view
    @JvmField var c: WindowInsetsController? = null
}

/** WindowInsetsControllerCompat.Impl20 (before Android 11): the view whose insets are controlled. */
class z_2(@JvmField val a: View)
