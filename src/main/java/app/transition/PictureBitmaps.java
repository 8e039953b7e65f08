/*
 * Renders a Picture into a new Bitmap through the platform's Bitmap.createBitmap(Picture).
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureBitmaps {
    public static Bitmap toBitmap(Picture image) {
        return Bitmap.createBitmap(image);
    }
}
