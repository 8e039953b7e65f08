package app.remote.model

/** One graded option as the server sends it; mapped to app.display.model.DisplayOptionModel. */
data class RemoteMenuGradeModel(
    val id: String?,
    val name: String?,
    val label: String?,
    val description: String?,
    val value: String?,
)
