package app.media.pages

/** The section has no pages (or they could not be loaded): the screen says no pages are available. */
object PagesEmpty : PageState
