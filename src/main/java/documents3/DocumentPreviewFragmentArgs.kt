/*
 * Rebuilds the preview screen's single required argument, a DocumentOptions stored under the key
 * "document", from a navigation bundle, throwing when it is absent, null or of a type a bundle
 * cannot carry.
 */
package documents3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.materials.documents.ui.models.DocumentOptions
import java.io.Serializable

public data class DocumentPreviewFragmentArgs(
  @JvmField
  public val `document`: DocumentOptions
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DocumentPreviewFragmentArgs {
      // The class loader is set first so the stored DocumentOptions can be unmarshalled with the
      // app's classes.
      bundle.classLoader = DocumentPreviewFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("document")) {
        throw IllegalArgumentException("Required argument \"document\" is missing and does not have an android:defaultValue")
      }
      // Checked at run time because a bundle can hold only parcelable or serializable values of
      // this kind.
      if (!Parcelable::class.java.isAssignableFrom(DocumentOptions::class.java) &&
          !Serializable::class.java.isAssignableFrom(DocumentOptions::class.java)) {
        throw UnsupportedOperationException("${DocumentOptions::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      val `document` = bundle.get("document") as DocumentOptions?
          ?: throw IllegalArgumentException("Argument \"document\" is marked as non-null but was passed a null value.")
      return DocumentPreviewFragmentArgs(`document`)
    }
  }
}
