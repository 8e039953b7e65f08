/*
 * Carries a nullable UI source and class id as a ChatCallbacks value.
 */
package app.chat2

data class SetUISource(val uiSource: String?, val classId: String?) : ChatCallbacks {
    override fun toString(): String {
        return "SetUISource(uiSource=$uiSource, classId=$classId)"
    }
}
