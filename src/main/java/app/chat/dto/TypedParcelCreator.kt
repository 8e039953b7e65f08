package app.chat.dto

import android.os.Parcel
import android.os.Parcelable
import app.attachments.AttachmentLink
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Reporter
import documents.OwnerUI
import form.ui.FormBrandElement

/**
 * One Parcelable.Creator for several of the app's hand-written Parcelables; [kind] selects the
 * class. Each branch reads the fields in the order the class's writeToParcel writes them.
 */
class TypedParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        KIND_FLAG_DETAILS -> FlagDetails(
            reportedBy = Reporter(
                id = parcel.readString().orEmpty(),
                firstName = parcel.readString().orEmpty(),
                friendlyId = parcel.readString().orEmpty(),
                lastName = parcel.readString().orEmpty(),
                userId = parcel.readString().orEmpty(),
            ),
            status = parcel.readString().orEmpty(),
            messageFlagId = parcel.readString().orEmpty(),
            resolvedAt = parcel.readString().orEmpty(),
            resolutionType = parcel.readString().orEmpty(),
        )

        KIND_OWNER -> OwnerUI(
            arn = parcel.readString().orEmpty(),
            avatar = parcel.readString().orEmpty(),
            email = parcel.readString().orEmpty(),
            name = parcel.readString().orEmpty(),
        )

        KIND_ATTACHMENT_LINK -> AttachmentLink(parcel.readString().orEmpty())

        KIND_FORM_BRAND -> FormBrandElement(
            id = parcel.readString().orEmpty(),
            name = parcel.readString().orEmpty(),
            primaryColor = parcel.readString().orEmpty(),
            logo = parcel.readString().orEmpty(),
        )

        else -> throw IllegalArgumentException("No Parcelable of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        KIND_FLAG_DETAILS -> arrayOfNulls<FlagDetails>(size)
        KIND_OWNER -> arrayOfNulls<OwnerUI>(size)
        KIND_ATTACHMENT_LINK -> arrayOfNulls<AttachmentLink>(size)
        KIND_FORM_BRAND -> arrayOfNulls<FormBrandElement>(size)
        else -> throw IllegalArgumentException("No Parcelable of kind $kind")
    } as Array<T?>

    private companion object {
        const val KIND_FLAG_DETAILS = 0
        const val KIND_OWNER = 5
        const val KIND_ATTACHMENT_LINK = 11
        const val KIND_FORM_BRAND = 18
    }
}
