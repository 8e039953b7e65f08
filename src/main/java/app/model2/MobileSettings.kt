/*
 * Immutable bundle of mobile feature flags and limits, compared field by field.
 */
package app.model2

data class MobileSettings (
    val flaggedMessagesRole: FlaggedMessagesRole,
    val chatMaxParticipants: Int,
    val enabledBehavior: Boolean,
    val formsEnabled: Boolean,
    val behaviorGlobalPointsEnabled: Boolean
)
