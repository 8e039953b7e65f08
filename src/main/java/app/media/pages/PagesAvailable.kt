/*
 * Page state holding the pages and which link among them is selected.
 */
package app.media.pages

import app.pages.Pages

data class PagesAvailable(
    val pages: Pages,
    val currentSelectedLinkIndex: Int
) : PageState
