package bitmap

import android.graphics.Bitmap

/** A bitmap handed to the job that writes it to a file (app.imageeditor.SaveBitmapToFileJob): the cropped image. */
class BitmapHolder(val original: Bitmap?)
