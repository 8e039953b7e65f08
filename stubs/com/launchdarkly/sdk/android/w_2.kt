// Stands in for LaunchDarkly's client (com.launchdarkly.sdk.android.LDClient, launchdarkly-android-client-sdk,
// not served) under its R8 name w_2: flags/remote/LaunchDarklyFlagsRepository holds one and calls nothing on it.
package com.launchdarkly.sdk.android

class w_2
