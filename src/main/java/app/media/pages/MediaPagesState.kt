/*
 * Media pages screen state; defaults are empty names, PagesEmpty and zero ids.
 */
package app.media.pages

data class MediaPagesState(
    val sectionName: String = "",
    val schoolName: String = "",
    val pagesState: PageState = PagesEmpty,
    val currentSchoolId: Long = 0,
    val sectionId: Long = 0
)
