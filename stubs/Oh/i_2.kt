// Stands in for the monitoring SDK's (Datadog, not served) tracing header setter as R8 left it on the merged class
// app.staff.ActionDispatcher: c(key, value) sets one propagation header on the request being built.
package Oh

interface i_2 {
    fun c(key: String, value: String)
}
