// Stand-in for Pd.b_2, Glide's CustomTarget<Bitmap> (com.bumptech.glide.request.target.CustomTarget) under the
// short name the release build gave it, with its callbacks under their short names: c(resource) is
// onResourceReady, g(errorDrawable) onLoadFailed, j(placeholder) onLoadCleared. Hands on to Glide's CustomTarget.
package Pd

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

abstract class b_2(width: Int, height: Int) : CustomTarget<Bitmap>(width, height) {

    /** onResourceReady(resource, transition) */
    abstract fun c(o: Any?)

    /** onLoadFailed(errorDrawable) */
    open fun g(errorDrawable: Drawable?) {}

    /** onLoadCleared(placeholder) */
    abstract fun j(placeholder: Drawable?)

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = c(resource)

    override fun onLoadFailed(errorDrawable: Drawable?) = g(errorDrawable)

    override fun onLoadCleared(placeholder: Drawable?) = j(placeholder)
}
