package app.ui

/** Where in the app a section was opened from: the header of a screen or the main menu. */
enum class NewsSection {
    TOP_HEADER,
    MENU,
}
