/*
 * Organization event naming the organization to make current; it may be null.
 */
package app.organization.events

import school.School

data class ChangeCurrentOrganization(val organization: School?) : OrganizationEvent
