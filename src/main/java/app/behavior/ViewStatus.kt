package app.behavior

/** Whether the behaviour overview is still loading its data. */
enum class ViewStatus {
    Loading,
    Loaded,
}
