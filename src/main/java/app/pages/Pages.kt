package app.pages

import app.pages.model.PageItem

/** The pages of a pages section, in the order the server lists them (PagesAvailable shows them). */
typealias Pages = List<PageItem>
