package app.imageeditor

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

/** ImageEdit's Parcelable.Creator (kind 7 of the release build's shared creator): reads what writeToParcel writes. */
class ImageEditCreator(private val kind: Int) : Parcelable.Creator<ImageEdit> {
    override fun createFromParcel(parcel: Parcel): ImageEdit = ImageEdit(
        parcel.readParcelable(Uri::class.java.classLoader) ?: Uri.EMPTY,
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readSerializable() as File?,
    )

    override fun newArray(size: Int): Array<ImageEdit?> = arrayOfNulls(size)
}
