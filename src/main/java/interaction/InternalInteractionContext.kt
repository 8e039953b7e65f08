/*
 * Holds the view id, action type and nanosecond creation time of an interaction as a value that is
 * compared, hashed and printed on all three fields.
 */
package interaction

import action.ActionType

class InternalInteractionContext(
    val viewId: String,
    val actionType: ActionType,
    val eventCreatedAtNanos: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternalInteractionContext) return false
        if (viewId != other.viewId) return false
        if (actionType != other.actionType) return false
        if (eventCreatedAtNanos != other.eventCreatedAtNanos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = viewId.hashCode()
        result = 31 * result + actionType.hashCode()
        // Long.hashCode folds the high and low 32 bits with XOR, so timestamps beyond the Int
        // range still affect the hash.
        result = 31 * result + eventCreatedAtNanos.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternalInteractionContext(viewId=$viewId, actionType=$actionType, eventCreatedAtNanos=$eventCreatedAtNanos)"
    }
}
