// Stands in for a monitoring SDK's (Datadog, not served) event context provider as R8 left it on the merged
// class app.helpers.AppDataHelper: the session, user, source, request, device type, description, key alias,
// environment and label an event is tagged with. The real interface can't be told member for member.
package app.deviceinfo

import app.device.DeviceType

interface DeviceInfo {
    fun getSessionId(): String
    fun getUserId(): String
    fun getSource(): String
    fun getRequestId(): String
    fun getDeviceType(): DeviceType
    fun getDescription(): String
    fun getKeyAlias(): String
    fun getEnvironment(): String
    fun getLabel(): String
}
