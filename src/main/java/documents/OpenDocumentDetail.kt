/*
 * Action subtype of DocumentAction whose overridden document is a DocumentOptions value.
 */
package documents

import com.branelor.materials.documents.ui.models.DocumentOptions

data class OpenDocumentDetail(override val document: DocumentOptions) : DocumentAction()
