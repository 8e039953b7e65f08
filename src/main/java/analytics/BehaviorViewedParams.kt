/*
 * Holds room and building ids; toString prints them under another class name.
 */
package analytics

data class BehaviorViewedParams(
    val roomId: String,
    val buildingId: String
) {
    override fun toString(): String =
        "AmplitudeBehaviorViewedParams(roomId=$roomId, buildingId=$buildingId)"
}
