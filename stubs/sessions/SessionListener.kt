// Stands in for Datadog's RUM session listener (dd-sdk-android-rum, not served by the registry) under the
// name the merged class app.adapter.TaggedAdapter uses: told of each new session id and whether it was dropped.
package sessions

interface SessionListener {
    fun notifyListeners(sessionId: String, clearedAll: Boolean)
}
