package webbrowser

import app.auth.countryselector.AppUtils

data class File(
    override val previewUrl: String,
    val downloadUrl: String,
    val isPreviewSupported: Boolean
): AppUtils()
