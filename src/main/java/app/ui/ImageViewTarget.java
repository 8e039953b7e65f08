/*
 * Reacts to the end of an animated vector drawable's animation by posting a TextChangeRunnable,
 * built with 17 and the drawable, to the image view. The runnable then runs later on the view's
 * thread, after this callback has returned.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import runnables.TextChangeRunnable;

public final class ImageViewTarget extends Animatable2Compat.AnimationCallback {
  public final ImageView imageView;
  public final AnimatedVectorDrawableCompat callback;

  public ImageViewTarget(ImageView imageView, AnimatedVectorDrawableCompat callback) {
    this.imageView = imageView;
    this.callback = callback;
  }

  @Override 
  public final void onAnimationEnd(Drawable placeholder) {
    TextChangeRunnable runnable = new TextChangeRunnable(17, this.callback);
    this.imageView.post(runnable);
  }
}
