/*
 * A single link URL as a Parcelable. writeToParcel stores only the url string, and
 * TypedParcelCreator rebuilds it.
 */
package app.attachments

import android.os.Parcel
import android.os.Parcelable
import app.chat.dto.TypedParcelCreator

data class AttachmentLink(
    val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only url is written, so reading the parcel back must consume exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    override fun toString(): String {
        return "Link(url=$url)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttachmentLink> = TypedParcelCreator(11)
    }

}
