// Stands in for the monitoring SDK's (Datadog, not served) feature start-up: started with the SDK core.
package app.features

import android.content.Context
import app.sdk.SdkHandle

interface FeatureInitializer {
    fun initializeSdk(sdkCore: SdkHandle, context: Context) {}
}
