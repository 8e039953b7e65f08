/*
 * Content that is an ordinary web page at the given address.
 */
package webbrowser

data class WebPage(override val previewUrl: String): WebBrowserContent()
