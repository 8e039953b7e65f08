package webbrowser

import app.auth.countryselector.AppUtils

data class WebBrowserState(
    val title: String,
    val content: AppUtils
)
