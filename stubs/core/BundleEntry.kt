// Stands in for kotlin.Pair under the name the release build left it (package core is kotlin's: see Done.kt);
// caller: app.selection2.showNotificationWarning, which pairs the warning's title and message.
package core

typealias BundleEntry<A, B> = Pair<A, B>
