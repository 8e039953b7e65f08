package app.ui

import app.data.entity.SchoolEntity
import com.branelor.auth.provider.data.remote.retrofit.models.SubscriptionFlagDTO
import school.School

/**
 * Mapper the DI factory builds for several features; [variant] tells which one: 15 the ValsaLin
 * (combined feed) view model, 16 the forms view model and forms store, whose items are mapped
 * where they are loaded. The sign-in repository maps subscription flags with it, and the
 * organization repository maps schools to their stored rows.
 */
class AuthMapper(val variant: Int) {

    /** A subscription's flags as name -> enabled (flags without a name are left out). */
    fun toSettingsMap(settings: List<SubscriptionFlagDTO>): Map<String, Boolean> =
        settings.mapNotNull { flag -> flag.name?.let { it to (flag.isEnabled ?: false) } }.toMap()

    companion object {
        /** Schools as rows of the schools table; the favourite flag is stored as `checked`. */
        fun toSchoolEntities(schools: List<School>): ArrayList<SchoolEntity> =
            schools.mapTo(ArrayList(schools.size)) { school ->
                SchoolEntity(
                    id = school.id,
                    name = school.name,
                    orgAlias = "",
                    token = "",
                    checked = school.isFavourite,
                    isHomeFeedEnabled = school.settings.isHomeScreenEnabled,
                    isValsaLinEnabled = school.settings.isValsaLinEnabled,
                    position = school.position,
                    appButtonText = school.settings.schoolsMenuButtonText,
                    appToggleName = school.settings.toggleMediaText,
                    logoUrl = school.logoUrl,
                )
            }
    }
}
