/*
 * Bundles the lists of valsaLin items, events and dining menus with metadata into one home feed.
 */
package app.home3

data class HomeFeedUI(
    val valsaLin: ArrayList<HomeValsaLinUI>,
    val events: ArrayList<HomeEventUI>,
    val diningMenus: ArrayList<HomeDiningMenuUI>,
    val meta: HomeMetaUI,
) {
    /**
     * Copies each List into a new ArrayList, so callers can pass any List implementation and still
     * fill the ArrayList fields.
     */
    constructor(valsaLin: List<HomeValsaLinUI>, events: List<HomeEventUI>, diningMenus: List<HomeDiningMenuUI>, meta: HomeMetaUI) :
        this(ArrayList(valsaLin), ArrayList(events), ArrayList(diningMenus), meta)
}
