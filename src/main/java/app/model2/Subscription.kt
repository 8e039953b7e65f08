/*
 * An enabled flag with a settings map whose key and value types are unspecified.
 */
package app.model2

data class Subscription(
    val isEnabled : Boolean,
    val settings: Map<*,*>
)
