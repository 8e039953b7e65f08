// Stands in for a library's initializer run with the application context (R8 merged its implementers).
package app.lifecycle

import android.content.Context

interface ContextInitializer {
    fun initialize(context: Context?) {}
}
