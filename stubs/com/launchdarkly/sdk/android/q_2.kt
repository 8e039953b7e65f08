// Stand-in for LaunchDarkly's ContextIndex.IndexEntry (launchdarkly-android-client-sdk, not served by the
// registry), under its minified name: a stored context id and when it was last used.
package com.launchdarkly.sdk.android

class q_2(@JvmField val a: String, @JvmField val b: Long)
