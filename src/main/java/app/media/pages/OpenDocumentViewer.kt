/*
 * Event asking to open a document viewer with a URL and title.
 */
package app.media.pages

data class OpenDocumentViewer(val url: String, val title: String) : MediaPagesEvent
