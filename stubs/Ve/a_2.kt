// Stand-in for Datadog RUM's RumContext (dd-sdk-android-rum, not served by the registry) under its
// minified name: a() is its copy with defaults (the bit mask names the arguments left as they were).
package Ve

class a_2(
    @JvmField val applicationId: Any?,
    @JvmField val sessionId: Any?,
    @JvmField val isSessionActive: Boolean,
    @JvmField val viewId: Any?,
    @JvmField val viewName: Any?,
    @JvmField val viewUrl: Any?,
    @JvmField val actionId: Any?,
    @JvmField val sessionState: Any?,
    @JvmField val sessionStartReason: Any?,
    @JvmField val viewType: Xe.W_2,
    @JvmField val syntheticsTestId: Any?,
    @JvmField val syntheticsResultId: Any?,
    @JvmField val viewTimestamp: Long,
    @JvmField val viewTimestampOffset: Long,
) {
    companion object {
        @JvmStatic
        fun a(
            base: Any?, sessionId: Any?, isSessionActive: Boolean, viewId: Any?, viewName: Any?, viewUrl: Any?,
            actionId: Any?, sessionState: Any?, sessionStartReason: Any?, viewType: Xe.W_2, syntheticsTestId: Any?,
            syntheticsResultId: Any?, viewTimestamp: Long, viewTimestampOffset: Long, defaultsMask: Int,
        ): a_2 {
            val from = base as? a_2
            fun <T> pick(bit: Int, own: T, old: T?): T = if (defaultsMask and (1 shl bit) != 0 && from != null) old as T else own
            return a_2(
                pick(0, base, from?.applicationId), pick(1, sessionId, from?.sessionId),
                pick(2, isSessionActive, from?.isSessionActive), pick(3, viewId, from?.viewId),
                pick(4, viewName, from?.viewName), pick(5, viewUrl, from?.viewUrl), pick(6, actionId, from?.actionId),
                pick(7, sessionState, from?.sessionState), pick(8, sessionStartReason, from?.sessionStartReason),
                pick(9, viewType, from?.viewType), pick(10, syntheticsTestId, from?.syntheticsTestId),
                pick(11, syntheticsResultId, from?.syntheticsResultId), pick(12, viewTimestamp, from?.viewTimestamp),
                pick(13, viewTimestampOffset, from?.viewTimestampOffset),
            )
        }
    }
}
