package app.organization.events

import school.School

/** An organization list item's key: the school's id. */
object OrganizationKeyLambda : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as School).id
}
