package textutils

// True when the text is neither null nor blank.
fun hasText(value: CharSequence?): Boolean = !value.isNullOrBlank()
