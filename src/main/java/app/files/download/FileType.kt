package app.files.download

/** Kind of an attachment or document, told from its mime type or file extension. */
enum class FileType(val mimeTypes: List<MimeType>) {
    IMAGE(
        listOf(
            MimeType("image/jpeg", "jpg"),
            MimeType("image/jpeg", "jpeg"),
            MimeType("image/png", "png"),
            MimeType("image/gif", "gif"),
            MimeType("image/webp", "webp"),
            MimeType("image/bmp", "bmp"),
            MimeType("image/heic", "heic"),
            MimeType("image/heif", "heif"),
            MimeType("image/tiff", "tiff"),
        )
    ),
    VIDEO(
        listOf(
            MimeType("video/mp4", "mp4"),
            MimeType("video/quicktime", "mov"),
            MimeType("video/3gpp", "3gp"),
            MimeType("video/webm", "webm"),
            MimeType("video/x-matroska", "mkv"),
            MimeType("video/x-msvideo", "avi"),
        )
    ),
    AUDIO(
        listOf(
            MimeType("audio/mpeg", "mp3"),
            MimeType("audio/mp4", "m4a"),
            MimeType("audio/aac", "aac"),
            MimeType("audio/wav", "wav"),
            MimeType("audio/x-wav", "wav"),
            MimeType("audio/ogg", "ogg"),
        )
    ),
    PDF(listOf(MimeType("application/pdf", "pdf"))),
    DOC(
        listOf(
            MimeType("application/msword", "doc"),
            MimeType("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx"),
            MimeType("application/vnd.oasis.opendocument.text", "odt"),
            MimeType("application/rtf", "rtf"),
            MimeType("text/plain", "txt"),
        )
    ),
    EXCEL(
        listOf(
            MimeType("application/vnd.ms-excel", "xls"),
            MimeType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx"),
            MimeType("text/csv", "csv"),
        )
    ),
    POWERPOINT(
        listOf(
            MimeType("application/vnd.ms-powerpoint", "ppt"),
            MimeType("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx"),
        )
    ),
    LINK(listOf(MimeType("link", "url"))),
    WEB_PAGE(listOf(MimeType("text/html", "html"), MimeType("text/html", "htm"))),
    FOLDER(listOf(MimeType("folder", ""))),
    UNDEFINED(listOf(MimeType("application/octet-stream", "")));

    fun matchesMimeType(mimeType: String?): Boolean {
        if (mimeType.isNullOrEmpty()) return false
        return mimeTypes.any { it.mime.equals(mimeType, ignoreCase = true) }
    }

    fun matchesExtension(extension: String?): Boolean {
        if (extension.isNullOrEmpty()) return false
        val ext = extension.substringAfterLast('.')
        return mimeTypes.any { it.extension.isNotEmpty() && it.extension.equals(ext, ignoreCase = true) }
    }

    /** True when [value] is one of this kind's mime types or extensions. */
    fun matches(value: String?): Boolean = matchesMimeType(value) || matchesExtension(value)

    companion object {
        @JvmStatic
        fun fromMimeType(mimeType: String?): FileType? =
            entries.firstOrNull { it.matchesMimeType(mimeType) }

        @JvmStatic
        fun fromExtension(extension: String?): FileType? =
            entries.firstOrNull { it.matchesExtension(extension) }

        /** The kind of [mimeType], [UNDEFINED] when not known. */
        @JvmStatic
        fun getFileType(mimeType: String?): FileType = fromMimeType(mimeType) ?: UNDEFINED

        /** Like [getFileType], also accepting a file name or extension. */
        @JvmStatic
        fun parse(value: String?): FileType =
            fromMimeType(value) ?: fromExtension(value) ?: UNDEFINED

        @JvmStatic
        fun isSupported(extension: String?): Boolean = fromExtension(extension) != null

        @JvmStatic
        fun mimeTypeOf(extension: String?): String? {
            if (extension.isNullOrEmpty()) return null
            val ext = extension.substringAfterLast('.')
            return entries.asSequence()
                .flatMap { it.mimeTypes.asSequence() }
                .firstOrNull { it.extension.isNotEmpty() && it.extension.equals(ext, ignoreCase = true) }
                ?.mime
        }
    }
}
