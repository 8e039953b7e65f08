// Stands in for a monitoring SDK (Datadog, not served) feature's lifecycle interface: attached to the app,
// initialized with the network context, told when the SDK starts; getConfigName() names its settings.
package app.deviceinfo

import android.content.Context
import app.compose.ContextCallback
import app.core.SdkCore
import app.device.NetworkInfo

interface SdkInfo {
    fun attach(context: Context) {}

    fun initialize(datadogContext: NetworkInfo, callback: ContextCallback) {}

    fun onSdkInitialized(sdkCore: SdkCore, context: Context) {}

    fun getConfigName(): String = ""
}
