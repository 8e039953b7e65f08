// Stands in for LaunchDarkly's client configuration (launchdarkly-android-client-sdk, not served) under its
// minified name; only passed along here.
package com.launchdarkly.sdk.android;

public class n_2 {
}
