package app.ui.helpers

/** How a BadgeView shows its count (attribute badgeDisplayMode): the number itself, or only a dot. */
enum class BadgeDisplayMode {
    NUMBER,
    DOT,
}

/** A BadgeView's background (attribute badgeBackgroundStyle): a filled circle, or a white-bordered one. */
enum class BadgeBackgroundStyle {
    FILL,
    BORDER,
}
