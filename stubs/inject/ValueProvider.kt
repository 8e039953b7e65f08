// Stands in for javax.inject.Provider (not on the app's classpath) as the Google transport runtime's
// generated Dagger factories use it: get() returns an instance.
package inject

interface ValueProvider {
    fun get(): Any?
}
