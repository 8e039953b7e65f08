/*
 * Holds one image in the editor: its content uri, web url, optional local file, alt description,
 * selection flag and list position. It writes these to a Parcel in declaration order, and a
 * creator rebuilds it.
 */
package app.imageeditor

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.imageeditor.ImageEditCreator as ParcelCreator
import java.io.File

data class ImageEdit(
    var uri: Uri,
    var imageWebUrl: String,
    var imageDescription: String,
    var selected: Boolean,
    var position: Int,
    var imageFile: File?
) : Parcelable {
    /**
     * Used for images that are not yet placed in a list, so the web url is empty and the position
     * is -1.
     */
    constructor(
        uri: Uri,
        imageDescription: String,
        selected: Boolean,
        imageFile: File?
    ) : this(uri, "", imageDescription, selected, -1, imageFile)

    /**
     * A local file takes precedence, so the web url is returned only when imageFile is null.
     */
    fun getImagePath() =
        imageFile?.absolutePath ?: imageWebUrl

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the order in which the creator reads the fields, or they
     * come back shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(imageWebUrl)
        dest.writeString(imageDescription)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(position)
        dest.writeSerializable(imageFile)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageEdit> = ParcelCreator(7)
    }
}

/** [ImageEdit.getImagePath] as a property, the form the image description's watcher reads it in. */
val ImageEdit.imagePath: String get() = getImagePath()
