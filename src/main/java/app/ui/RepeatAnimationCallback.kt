package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** Starts the loading spinner [drawable] of [view] again each time its animation ends, while the view still shows it. */
class RepeatAnimationCallback(
    private val view: ImageView,
    private val drawable: AnimatedVectorDrawableCompat,
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(animated: Drawable?) {
        view.post { if (view.drawable === drawable) drawable.start() }
    }
}
