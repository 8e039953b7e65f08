// Stands in for the action part of a RUM event of the monitoring SDK (Datadog's ViewEvent/ResourceEvent Action,
// dd-sdk-android-rum, not served by the registry): the action's id, as app.auth.countryselector.AppUtils reads it
// from JSON. Plain holder.
package actions

data class ActionBody(val id: String)
