/*
 * Screen state pairing a page title with the content to display.
 */
package webbrowser

data class WebBrowserState(
    val title: String,
    val content: WebBrowserContent
)
