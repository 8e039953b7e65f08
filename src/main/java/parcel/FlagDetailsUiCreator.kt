package parcel

import android.os.Parcel
import android.os.Parcelable
import com.branelor.chat.provider.repository.remote.models.ReporterDTO

/**
 * Parcelable.Creator of the chat's hand-written Parcelables; [kind] selects the class
 * (0: [ReporterDTO]). Fields are read in the order writeToParcel writes them.
 */
class FlagDetailsUiCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        0 -> ReporterDTO(
            id = parcel.readString(),
            firstName = parcel.readString(),
            friendlyId = parcel.readString(),
            lastName = parcel.readString(),
            userId = parcel.readString(),
        )
        else -> throw IllegalArgumentException("No Parcelable of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<ReporterDTO>(size)
        else -> throw IllegalArgumentException("No Parcelable of kind $kind")
    } as Array<T?>
}
