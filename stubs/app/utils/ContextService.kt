// Stands in for the Google data transport runtime's metadata backend registry (transport-runtime, not on the app's
// classpath) as R8 left it: built from the application context and its creation-context factory
// (app/utils/ServiceDependency.kt) by a Dagger factory merged into app.helpers.RemoteDataMapper. No backend is
// registered: nothing is sent anywhere.
package app.utils

import android.content.Context

class ContextService(@JvmField val context: Context, @JvmField val dependency: ServiceDependency)
