/*
 * Bundles a page of menus with the total page count and disclaimer.
 */
package app.menus

data class Menus(
    val menus: List<Menu>,
    val totalPages: Int,
    val disclaimer: Disclaimer
)
