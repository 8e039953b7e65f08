package filetype

/** Image types a web view can't draw itself; documents of these types open in the Google Docs viewer. */
val SUPPORTED_IMAGE_TYPES: List<String> = listOf("image/heic", "image/heif")
