// Stand-in for com.bumptech.glide.i_2 (Glide's RequestBuilder) under its short name, with the members called on it
// (SchoolsAdapter2, ImageAttachmentAdapter, EmitFunctionRef): each hands on to the real RequestBuilder.
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.Transformation

class i_2(private val builder: RequestBuilder<Drawable>) {
    /** transform(transformation) when [required], else optionalTransform(transformation). */
    fun y(transformation: Transformation<Bitmap>, required: Boolean): i_2 =
        i_2(if (required) builder.transform(transformation) else builder.optionalTransform(transformation))

    /** transform(resourceClass, transformation) when [required], else optionalTransform(resourceClass, transformation). */
    fun <T : Any> x(resourceClass: Class<T>, transformation: Transformation<T>, required: Boolean): i_2 =
        i_2(if (required) builder.transform(resourceClass, transformation) else builder.optionalTransform(resourceClass, transformation))

    /** transform(transformations...). */
    fun z(vararg transformations: Transformation<Bitmap>): i_2 = i_2(builder.transform(*transformations))

    /** placeholder(drawable): the image shown while the request loads (ImageAttachmentAdapter's upload icon). */
    fun n(drawable: Drawable?): i_2 = i_2(builder.placeholder(drawable))

    /** error(resourceId) (EmitFunctionRef kind 1, a Glide compose Placeholder's resource form). */
    fun e(resourceId: Int): i_2 = i_2(builder.error(resourceId))

    /** error(drawable) (EmitFunctionRef kind 2, a Glide compose Placeholder's drawable form). */
    fun f(drawable: Drawable?): i_2 = i_2(builder.error(drawable))

    /** into(view). */
    fun F(view: ImageView) = builder.into(view)
}
