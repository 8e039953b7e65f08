// Stand-in school server (see SchoolServer.kt): web links turned in with a submission.
package schoolserver

/** A web link attached to a submission stands in its attachment ids as its address (as the app sends it). */
internal fun isWebLink(id: String) = id.startsWith("http://") || id.startsWith("https://")

/** A turned-in web link as the submission's attachments list it. */
internal fun linkDto(url: String) = mapOf("id" to url, "fileName" to url, "url" to url, "mimeType" to "link", "altText" to null, "isFlagged" to false)
