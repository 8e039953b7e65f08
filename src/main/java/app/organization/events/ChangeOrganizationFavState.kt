package app.organization.events

import school.School

/**
 * favoriteOrganizations may hold null entries, and showFavorites defaults to false when not given.
 */
data class ChangeOrganizationFavState(
    val selectedOrgId: Long,
    val favoriteOrganizations: List<School?>,
    val isSchool: Boolean,
    val showFavorites: Boolean = false, // only the favourites are listed
)
