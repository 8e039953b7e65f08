// Stands in for javax.inject.Provider (not on the app's classpath), as the Google transport runtime's
// generated factories use it: get() returns an instance.
package provider

interface InstanceProvider {
    fun get(): Any?
}
