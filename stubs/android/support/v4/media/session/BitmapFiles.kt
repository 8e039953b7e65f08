// Stand-in for the release build's top-level android.support.v4.media.session.h0 (an extension merged into
// the same class as c_2's helpers): the bitmap written to a file, handed on to c_2.h0.
package android.support.v4.media.session

import android.graphics.Bitmap
import java.io.File

/** Writes the bitmap to [fileName] in [directory] (PNG or JPEG by the name) and returns the file, null on failure. */
fun Bitmap.h0(fileName: String, directory: String): File? = c_2.h0(this, fileName, directory)
