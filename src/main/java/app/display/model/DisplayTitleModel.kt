package app.display.model

/** A titled list of options as a screen shows it (mapped by UiHelpers.mapToDisplayModel). */
data class DisplayTitleModel(
    val title: String,
    val subtitle: String,
    val note: String,
    val options: List<DisplayOptionModel>,
)
