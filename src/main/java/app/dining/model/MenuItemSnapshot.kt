package app.dining.model

/** The dining section's disclaimer as the screen shows it: the FDA statement and the link's text. */
data class MenuItemSnapshot(val fdaStatement: String, val text: String)
