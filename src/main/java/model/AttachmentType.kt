package model

import app.files.download.FileType

/** How an attachment is shown and opened: an image, a link, or any other file. */
enum class AttachmentType {
    IMAGE,
    LINK,
    FILE;

    companion object {
        @JvmStatic
        fun fromFileType(fileType: FileType): AttachmentType = when (fileType) {
            FileType.IMAGE -> IMAGE
            FileType.LINK -> LINK
            else -> FILE
        }
    }
}
