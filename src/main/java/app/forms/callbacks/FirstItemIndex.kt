package app.forms.callbacks

/** The position of the first question to scroll to (posted to FormV2DetailsViewModel's scroll events). */
data class FirstItemIndex(val position: Int)
