package app.forms.callbacks

/** The question at [index] changed (its files were removed): posted to FormV2DetailsViewModel's messages. */
data class PrimaryIndex(val index: Int)
