// Stands in for a library's start-up hook (R8 merged its implementers): initialize() runs when the app starts.
package app.startup

import android.content.Context

interface StartupHook {
    fun initialize(context: Context?) {}
}
