package documents

import com.branelor.materials.documents.ui.models.Document

/** A tap on a document in the list: open its viewer or show its options. */
sealed class DocumentOpenAction {
    abstract val document: Document
}
