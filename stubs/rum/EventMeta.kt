// Stands in for Datadog's RUM event metadata (dd-sdk-android-rum, not served by the registry): the view an
// event belongs to and that view's document version (app.auth.countryselector.AppUtils parses it from JSON,
// app.adapter.TaggedAdapter keeps only each view's newest events by it).
package rum

class EventMeta(@JvmField val id: String, @JvmField val version: Long)
