package app.pririlor

import app.model3.Ward
import app.organization.events.SelectOrganization
import app.schedule.ClassInfo
import school.School

/**
 * The click of an item of the pickers' lazy lists (ClassCardLambda): a class card hands [SelectClass] (the class
 * and the ward it is listed under) to the change-class screen's events ([onEvent], its view model's dispatch); a
 * school row hands [SelectOrganization] to the organization picker's events, then closes the picker ([onDismiss]).
 */
class ItemClickLambda private constructor(
    private val onEvent: Function1<*, *>,
    private val onDismiss: Function0<*>?,
    private val item: Any,
    private val ward: Ward?,
) : () -> Unit {

    constructor(onEvent: Function1<*, *>, classInfo: ClassInfo, ward: Ward?) : this(onEvent, null, classInfo, ward)

    constructor(onDismiss: Function0<*>, onEvent: Function1<*, *>, school: School) : this(onEvent, onDismiss, school, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val dispatch = onEvent as (Any?) -> Any?
        when (item) {
            is ClassInfo -> dispatch(SelectClass(item.roomId, item.sectionId, ward?.userId))
            else -> {
                dispatch(SelectOrganization(item as School))
                onDismiss?.invoke()
            }
        }
    }
}
