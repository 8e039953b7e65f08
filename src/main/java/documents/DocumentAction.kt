package documents

import com.branelor.materials.documents.ui.models.DocumentOptions

/** What the user picked in a document's options sheet (details, download, open link). */
sealed class DocumentAction {
    abstract val document: DocumentOptions
}
