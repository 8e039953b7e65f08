/*
 * Pairs a serializable name with a numeric id. It equals any NamedValue, subclasses included, with
 * the same id and name, and its hashCode combines the same two fields.
 */
package app.chat.model

import java.io.Serializable
import java.util.Objects

open class NamedValue(val name: String, val entityId: Long) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (other is NamedValue) {
            val otherValue = other as NamedValue
            return entityId == otherValue.entityId && name == otherValue.name
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(entityId, name)
    }
}
