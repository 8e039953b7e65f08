/*
 * One valsaLin entry where every field is non-null, the age is a preformatted timeAgo string, and
 * galleryImages is a list of strings.
 */
package app.home

data class HomeValsaLin(
    val id: Long,
    val title: String,
    val content: String,
    val contentText: String,
    val status: String,
    val timeAgo: String,
    val author: String,
    val authorAvatar: String,
    val coverImage: String,
    val link: String,
    val source: String,
    val galleryImages: List<String>,
    val imageLarge: String
)
