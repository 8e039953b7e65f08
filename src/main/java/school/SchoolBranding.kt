/*
 * Ties a logo and two color values to a school through schoolId, alongside its own id.
 */
package school

data class SchoolBranding(
        val id: Long,
        val schoolId: Long,
        val schoolName: String,
        val logo: String,
        val primaryColor: PrimaryColor,
        val linksColor: LinksColor
)
