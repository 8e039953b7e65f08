package webbrowser

import app.auth.countryselector.AppUtils

data class WebPage(override val previewUrl: String): AppUtils()
