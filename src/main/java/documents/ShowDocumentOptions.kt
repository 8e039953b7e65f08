/*
 * Action subtype of DocumentOpenAction whose overridden document is a Document value.
 */
package documents

import com.branelor.materials.documents.ui.models.Document

data class ShowDocumentOptions(override val document: Document) : DocumentOpenAction()
