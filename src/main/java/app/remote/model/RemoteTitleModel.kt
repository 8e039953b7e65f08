package app.remote.model

/** A title block as the server sends it; mapped to app.display.model.DisplayTitleModel. */
data class RemoteTitleModel(
    val title: String?,
    val subtitle: String?,
    val note: String?,
)
