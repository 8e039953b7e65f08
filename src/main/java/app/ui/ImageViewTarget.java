package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import runnables.TextChangeRunnable;

import T3.c_2;
import T3.g_2;

public final class ImageViewTarget extends c_2 {
  public final ImageView imageView;
  public final g_2 callback;

  public ImageViewTarget(ImageView imageView, g_2 callback) {
    this.imageView = imageView;
    this.callback = callback;
  }

  @Override 
  public final void a(Drawable placeholder) {
    TextChangeRunnable runnable = new TextChangeRunnable(17, this.callback);
    this.imageView.post(runnable);
  }
}
