package webbrowser

/** What the in-app browser shows: a web page, or a file with its preview address. */
sealed class WebBrowserContent {
    abstract val previewUrl: String
}
