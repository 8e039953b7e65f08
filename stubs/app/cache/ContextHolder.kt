// Stands in for the Google data transport runtime's holder of the application context (transport-runtime, not on
// the app's classpath) as R8 left it; see app/modules/ApplicationModule.kt.
package app.cache

import android.content.Context

class ContextHolder(@JvmField val context: Context)
