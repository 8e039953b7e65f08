/*
 * Groups lists of valsaLin entries, events and dining menus with one HomeMeta.
 */
package app.home

data class HomeFeed(
    val valsaLin: List<HomeValsaLin>,
    val events: List<HomeEvent>,
    val diningMenus: List<HomeDiningMenu>,
    val meta: HomeMeta
)
