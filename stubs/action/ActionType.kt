// Stands in for the monitoring SDK's (Datadog, not served) RumActionType, under the name the release build left
// it: the kind of a user action (interaction.InternalInteractionContext). Nothing is sent anywhere.
package action

enum class ActionType {
    TAP,
    SCROLL,
    SWIPE,
    CLICK,
    BACK,
    CUSTOM,
}
