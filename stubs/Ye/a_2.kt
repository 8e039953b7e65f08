// Stand-in for Datadog RUM's ActivityViewTrackingStrategy (dd-sdk-android-rum, not served by the
// registry), under its minified name: tracks each resumed activity as a view.
package Ye

class a_2 @JvmOverloads constructor(@JvmField val trackExtras: Boolean = false)
