package app.home3

data class HomeFeedUI(
    val valsaLin: ArrayList<HomeValsaLinUI>,
    val events: ArrayList<HomeEventUI>,
    val diningMenus: ArrayList<HomeDiningMenuUI>,
    val meta: HomeMetaUI,
)
