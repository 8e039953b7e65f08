package app.documents

import app.files.download.FileType
import com.branelor.materials.documents.provider.repository.remote.api.models.DocumentDTO
import com.branelor.materials.documents.provider.repository.remote.api.models.ParentDirectoryDTO
import com.branelor.materials.documents.provider.repository.remote.api.models.SearchDirectoryDTO
import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentDetail
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.materials.documents.ui.models.DocumentOptions
import com.branelor.materials.documents.ui.models.Owner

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

    /** The details screen's model of a document or folder as the server describes it. */
    fun toDocumentDetail(document: DocumentDTO): DocumentDetail = DocumentDetail(
        id = document.id ?: 0L,
        name = document.filename.orEmpty(),
        createdAt = document.createdAt.orEmpty(),
        updatedAt = document.updatedAt.orEmpty(),
        downloadUrl = document.downloadUrl.orEmpty(),
        mimeType = document.mimeType.orEmpty(),
        size = document.size.orEmpty(),
        owner = Owner(
            arn = document.owner?.arn.orEmpty(),
            avatar = document.owner?.avatar.orEmpty(),
            email = document.owner?.email.orEmpty(),
            name = document.owner?.name.orEmpty(),
        ),
        groups = document.groupNames.orEmpty().joinToString(", "),
        childrenCount = document.childrenCount ?: 0,
        isFolder = document.mimeGroup == FOLDER_MIME_GROUP || document.childrenCount != null,
    )

    /** The documents list's folder for a server directory: its sub-folders, then its files. */
    fun toDocumentFolder(directory: ParentDirectoryDTO): DocumentFolder = DocumentFolder(
        folderId = directory.id ?: DocumentFolder.ROOT_FOLDER_ID,
        folderName = directory.filename,
        folders = directory.directories.orEmpty().map { folder ->
            DocumentFolder(folderId = folder.id ?: 0L, folderName = folder.filename, itemsCount = folder.childrenCount ?: 0)
                .apply { id = folder.id ?: 0L; childFile = true }
        },
        assets = directory.files.orEmpty().map { file ->
            val name = file.filename.orEmpty()
            DocumentFile(
                url = file.downloadUrl.orEmpty(),
                downloadUrl = file.downloadUrl.orEmpty(),
                fileName = name,
                fileSize = file.size.orEmpty(),
                fileExtension = name.substringAfterLast('.', ""),
            ).apply { id = file.id ?: 0L; childFile = true }
        },
        itemsCount = directory.directories.orEmpty().size + directory.files.orEmpty().size,
    ).apply { id = directory.id ?: 0L }

    /** The search results in a folder ([SearchDirectoryDTO]'s inodes) as a temporary folder of the list. */
    fun toSearchFolder(results: SearchDirectoryDTO, query: String): DocumentFolder {
        val (folders, files) = results.inodes.orEmpty().partition { it.type == "directory" }
        return DocumentFolder(
            folderId = DocumentFolder.SEARCH_TEMP_FOLDER_ID,
            folderName = query,
            folders = folders.map { folder ->
                DocumentFolder(folderId = folder.id ?: 0L, folderName = folder.filename, itemsCount = folder.childrenCount ?: 0)
                    .apply { id = folder.id ?: 0L; childFile = true }
            },
            assets = files.map { file ->
                val name = file.filename.orEmpty()
                DocumentFile(
                    url = file.downloadUrl.orEmpty(),
                    downloadUrl = file.downloadUrl.orEmpty(),
                    fileName = name,
                    fileSize = file.metadata?.fileSize?.toString().orEmpty(),
                    fileExtension = name.substringAfterLast('.', ""),
                ).apply { id = file.id ?: 0L; childFile = true }
            },
            itemsCount = results.inodes.orEmpty().size,
        )
    }

    companion object {
        private const val FOLDER_MIME_GROUP = "folder"

        /** The same, in the static form the documents screen's callback calls. */
        @JvmStatic
        fun toDocumentOptions(mapper: DocumentMapper, document: Document): DocumentOptions =
            mapper.toDocumentOptions(document)
    }
}
