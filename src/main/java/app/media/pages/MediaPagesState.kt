package app.media.pages

data class MediaPagesState(
    val sectionName: String = "",
    val schoolName: String = "",
    val pagesState: PageState = BreadCrumbAdapter.initialState
)
