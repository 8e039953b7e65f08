/*
 * Event asking the browser to show a file of a given MIME type.
 */
package webbrowser

sealed class WebBrowserEvent {
    data class SetContentAsFile(val url: String, val mimeType: String): WebBrowserEvent()
}
