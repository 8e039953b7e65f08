/*
 * Sets up the plugin's storage and identity. It takes the event storage and the identify-intercept
 * storage from the configuration's providers, both keyed on target, and builds an
 * IdentityConfiguration rooted in a private app directory. That configuration is wrapped as
 * identityStore and also passed to target.setUp.
 */
package amplitude

import analytics.AmplitudePlugin
import android.content.Context
import app.bridge.ContentWrapper
import app.identity.IdentityConfiguration

internal class AmplitudeConfigSetup(
    private val plugin: AmplitudePlugin,
    private val target: AmplitudePlugin
) {

    suspend fun run(): Boolean {
        plugin.apply {
            storage = configuration.storageProvider.getStorage(target, null)
            interceptStorage = configuration.identifyInterceptStorageProvider.getStorage(target, "amplitude-identify-intercept")
            // Each instance name gets its own directory, for example "amplitude-kotlin-main" for
            // the instance "main".
            val identityPath = configuration.application.getDir("amplitude-kotlin-${configuration.instanceName}", Context.MODE_PRIVATE)
            val logger = configuration.logger.getLogger(this)
            val identityConfig = IdentityConfiguration(configuration.instanceName, configuration.identityStorageProvider, identityPath, logger)
            identityStore = ContentWrapper(identityConfig)
            target.setUp(identityConfig)
        }
        // The result is always true; any failure in the steps above surfaces as an exception
        // instead.
        return true
    }
}
