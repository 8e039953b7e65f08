// Stands in for LaunchDarkly's context modifier (launchdarkly-android-client-sdk, not served) under its
// minified name: p() returns the evaluation context the SDK should use.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.LDContext;

public interface t_2 {
    LDContext p(LDContext context);
}
