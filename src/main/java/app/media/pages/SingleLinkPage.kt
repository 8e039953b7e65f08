/*
 * Page state for a page made of one link, with its address and title.
 */
package app.media.pages

data class SingleLinkPage(
    val url: String,
    val title: String
) : PageState
