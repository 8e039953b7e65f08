// Stands in for the Google data transport runtime's creation-context factory (transport-runtime, not on the app's
// classpath) as R8 left it; see app/utils/ContextService.kt.
package app.utils

class ServiceDependency
