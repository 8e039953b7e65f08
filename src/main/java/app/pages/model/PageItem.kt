package app.pages.model

/** One page of a pages section: its title and the address of the web page or document it shows. */
data class PageItem(val title: String, val url: String)
