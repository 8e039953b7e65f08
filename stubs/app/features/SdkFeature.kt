// Stands in for the monitoring SDK's (Datadog, not served) feature interface: started with the SDK core.
package app.features

import android.content.Context
import app.sdk.SdkHandle

interface SdkFeature {
    fun initializeSdk(sdkCore: SdkHandle, context: Context) {}
}
