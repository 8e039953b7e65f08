/*
 * Action subtype of DocumentOpenAction whose overridden document is a DocumentFile value.
 */
package documents

import com.branelor.materials.documents.ui.models.DocumentFile

data class OpenDocumentViewer(override val document: DocumentFile) : DocumentOpenAction()
