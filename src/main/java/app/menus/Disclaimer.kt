/*
 * Pairs a statement string with link text, carried inside each Menus page.
 */
package app.menus

data class Disclaimer(
    val fdaStatement: String,
    val mobileLinkText: String
)
