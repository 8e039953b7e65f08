/*
 * Rebuilds the download dialog's arguments from a navigation bundle: a required DocumentsFileUI
 * under "file", which must be present, non-null, and parcelable or serializable, and an optional
 * "share_file" flag.
 */
package documents3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import java.io.Serializable

public data class DownloadFileDialogArgs(
  @JvmField
  public val file: DocumentsFileUI,
  @JvmField
  public val shareFile: Boolean = false
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DownloadFileDialogArgs {
      // The class loader is set before reading so the bundle can unmarshal DocumentsFileUI with
      // the app's classes.
      bundle.classLoader = DownloadFileDialogArgs::class.java.classLoader
      if (!bundle.containsKey("file")) {
        throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(DocumentsFileUI::class.java) &&
          !Serializable::class.java.isAssignableFrom(DocumentsFileUI::class.java)) {
        throw UnsupportedOperationException("${DocumentsFileUI::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      val file = bundle.get("file") as DocumentsFileUI?
          ?: throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
      // A bundle without share_file gives false, the same default as the constructor.
      val shareFile = if (bundle.containsKey("share_file")) {
        bundle.getBoolean("share_file")
      } else {
        false
      }
      return DownloadFileDialogArgs(file, shareFile)
    }
  }
}
