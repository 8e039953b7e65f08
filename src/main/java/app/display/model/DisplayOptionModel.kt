package app.display.model

/** One option of a DisplayTitleModel. */
data class DisplayOptionModel(
    val id: String?,
    val name: String?,
    val label: String?,
    val description: String?,
    val value: String?,
)
