/*
 * Content for a downloadable file, with a flag for in-app preview.
 */
package webbrowser

data class File(
    override val previewUrl: String,
    val downloadUrl: String,
    val isPreviewSupported: Boolean
): WebBrowserContent()
