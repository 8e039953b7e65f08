/*
 * Models an announcement stream item for display, tagged as StreamItemType.Announcement through
 * RequestBase, with its id and stream id returned as name and description. Equality, hashing and
 * toString are written by hand and also cover the mutable className and wardName. As a result,
 * setting either field after construction changes how the item compares and hashes. The derived
 * nonLinkAttachments list is left out of all three because it follows from attachments.
 */
package app.request

import com.branelor.attachments.ui.models.AttachmentUI
import model.AttachmentType

class AnnouncementUI(
    val streamId: String,
    val id: String,
    val author: AuthorUI,
    val content: String,
    val date: String,
    val time: String,
    val attachments: List<AttachmentUI>,
    val googleClassroomId: String,
    val translatedContent: String = "",
    val links: List<String>,
    val seenByCurrentUser: Boolean
) : RequestBase(StreamItemType.Announcement) {

    override fun getName() = id
    override fun getDescription() = streamId

    // Attachments that are not links.
    val nonLinkAttachments: ArrayList<AttachmentUI> =
        attachments.filterTo(ArrayList()) { it.attachmentType != AttachmentType.LINK }

    /**
     * Starts as null and is set after construction; a null value hashes as 0. Changing it or
     * wardName while the object is a hash set element or map key makes that entry unreachable by
     * lookup.
     */
    var className: String? = null
    var wardName: String? = null

    /**
     * Compares every constructor field plus className and wardName. List fields compare element by
     * element in order, so the same attachments in a different order make two announcements
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementUI) return false
        return streamId == other.streamId &&
                id == other.id &&
                author == other.author &&
                content == other.content &&
                date == other.date &&
                time == other.time &&
                attachments == other.attachments &&
                className == other.className &&
                wardName == other.wardName &&
                googleClassroomId == other.googleClassroomId &&
                translatedContent == other.translatedContent &&
                links == other.links &&
                seenByCurrentUser == other.seenByCurrentUser
    }

    /**
     * Folds the same fields as equals into the hash with factor 31, so equal announcements hash
     * equally. Any field added to equals must also be added here, or hashed collections will
     * misbehave.
     */
    override fun hashCode(): Int {
        var result = streamId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + (className?.hashCode() ?: 0)
        result = 31 * result + (wardName?.hashCode() ?: 0)
        result = 31 * result + googleClassroomId.hashCode()
        result = 31 * result + translatedContent.hashCode()
        result = 31 * result + links.hashCode()
        result = 31 * result + seenByCurrentUser.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnnouncementUI(streamId=$streamId, id=$id, author=$author, content=$content, date=$date, " +
                "time=$time, attachments=$attachments, className=$className, wardName=$wardName, " +
                "googleClassroomId=$googleClassroomId, translatedContent=$translatedContent, " +
                "links=$links, seenByCurrentUser=$seenByCurrentUser)"
    }
}
