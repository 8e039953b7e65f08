// Stands in for Compose runtime's Pending (private to Composer.kt, so package-private on the JVM: app code can't cast
// to it or read it) as app.login.countrycode.MultiCaseLambda's case 19 (Pending.keyMap's lazy initializer, merged
// into that class by the release build) uses it: built on the pending groups, from the runtime's own package it
// hands on their key infos.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.runtime

class PendingKeys(pending: Any) {
    /** Pending.keyInfos: the KeyInfo of each group pending in the slot table. */
    val keyInfos: List<Any> = (pending as Pending).keyInfos
}
