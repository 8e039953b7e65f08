/*
 * Callback event holding the wards list that initializeWardsCollector passes on.
 */
package app.chat2

import app.model3.Ward

data class InitializeWardsList(
    val list: List<Ward>
) : ChatCallbacks
