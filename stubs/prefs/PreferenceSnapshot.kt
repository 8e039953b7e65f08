// Stands in for datastore's Preferences (a snapshot of the stored preferences) under the name
// app.flow.FlowCollectorBridge (case 15) uses.
package prefs

typealias PreferenceSnapshot = androidx.datastore.preferences.core.Preferences
