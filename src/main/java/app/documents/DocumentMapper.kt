package app.documents

import app.files.download.FileType
import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.materials.documents.ui.models.DocumentOptions

/** Maps the documents screen's list items to the options its sheet, viewer and downloads take. */
class DocumentMapper {

    fun toDocumentOptions(document: Document): DocumentOptions = when (document) {
        is DocumentFolder -> DocumentOptions(
            id = document.folderId,
            name = document.folderName.orEmpty(),
            size = document.size,
            mimeType = FileType.FOLDER.mimeTypes.first().mime,
            isFolder = true,
        )
        is DocumentFile -> DocumentOptions(
            id = document.id,
            name = document.fileName,
            size = document.fileSize,
            mimeType = FileType.mimeTypeOf(document.fileExtension).orEmpty(),
            url = document.url,
            downloadUrl = document.downloadUrl,
            fileExtension = document.fileExtension,
        )
        else -> DocumentOptions(id = document.id, name = document.name.orEmpty())
    }

    companion object {
        /** The same, in the static form the documents screen's callback calls. */
        @JvmStatic
        fun toDocumentOptions(mapper: DocumentMapper, document: Document): DocumentOptions =
            mapper.toDocumentOptions(document)
    }
}
