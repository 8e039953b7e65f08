package app.attachments

/** The stream cards' click listener (StreamAdapter cases 23 and 24): the shared [ActionClickListener]. */
typealias CardClickListener = ActionClickListener
