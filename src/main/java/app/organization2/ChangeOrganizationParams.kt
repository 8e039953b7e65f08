/*
 * Carries the from and to organization strings plus a source string.
 */
package app.organization2

data class ChangeOrganizationParams(
    val organizationFrom: String,
    val organizationTo: String,
    val source: String
)
