package options

/** The option the user selected, as stored ([OptionKeys.SELECTED]); null while none was selected. */
data class SelectedOption(val value: String?)
