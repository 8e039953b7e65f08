package options

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** The stored preferences' keys of the selected option (app.flow.FlowCollectorBridge, case 15). */
object OptionKeys {
    val SELECTED: Preferences.Key<String> = stringPreferencesKey("selected_option")
}
