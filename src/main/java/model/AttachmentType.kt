package model

import app.files.download.FileType

/**
 * How an attachment is shown and opened: a link, any other file, an image, a sound or a video.
 * The order matters: AttachmentsAdapter switches on the ordinal (2 an image, 3 audio).
 */
enum class AttachmentType {
    LINK,
    FILE,
    IMAGE,
    AUDIO,
    VIDEO;

    companion object {
        @JvmStatic
        fun fromFileType(fileType: FileType): AttachmentType = when (fileType) {
            FileType.IMAGE -> IMAGE
            FileType.AUDIO -> AUDIO
            FileType.VIDEO -> VIDEO
            FileType.LINK, FileType.WEB_PAGE -> LINK
            else -> FILE
        }

        /** [fromFileType] under the name the attachments sheet's file counter calls. */
        @JvmStatic
        fun toAttachmentType(fileType: FileType): AttachmentType = fromFileType(fileType)
    }
}
