/*
 * Pairs a MIME type string with its matching file extension.
 */
package app.files.download

data class MimeType(val mime: String, val extension: String)
