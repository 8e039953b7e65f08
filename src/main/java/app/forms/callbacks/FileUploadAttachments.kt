package app.forms.callbacks

data class FileUploadAttachments(
    public val map: HashMap<Any?, Any?>,
)
