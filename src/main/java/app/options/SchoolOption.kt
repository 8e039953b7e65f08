package app.options

/** A school as the settings screen offers it in a chooser (the default school): its name and id. */
data class SchoolOption(val name: String, val id: Long)
