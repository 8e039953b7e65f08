// Stands in for the Google data transport runtime's application-context module (transport-runtime, not on the
// app's classpath) as R8 left it: it holds the application context (see app/cache/ContextHolder.kt) that its
// Dagger factories (merged into app.helpers.RemoteDataMapper) build the runtime's services with.
package app.modules

class ApplicationModule(@JvmField val contextHolder: Any)
