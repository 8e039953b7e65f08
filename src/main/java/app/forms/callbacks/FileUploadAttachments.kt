package app.forms.callbacks

data class FileUploadAttachments(
    public val map: HashMap<Any?, Any?>,
) {
    // The files picked for each file upload question, by the question's position (FormV2DetailsViewModel.answerCache)
    @Suppress("UNCHECKED_CAST")
    val answers get() = map as MutableMap<Int, List<com.branelor.attachments.ui.models.AttachmentUI>>

    /**
     * Drops the files cached for that position; an absent position does nothing.
     */
    fun removeFromCache(position: Int) { map.remove(position) }
}
