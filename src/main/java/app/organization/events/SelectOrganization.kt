/*
 * Organization event carrying the organization to select; the value may be null.
 */
package app.organization.events

import school.School

data class SelectOrganization(val organization: School?) : OrganizationEvent
