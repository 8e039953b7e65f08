/*
 * Organization event carrying a list of School entries, whose elements cannot be null.
 */
package app.organization.events

import school.School

data class ChangeOrganizationsList(val favoriteOrganizations: List<School>) : OrganizationEvent
