/*
 * Navigation directions from the participant/class selector to the message thread screen. Only
 * classId, wardId and participantIds vary; every other argument is fixed to null or false in the
 * bundle, in hashCode and in toString.
 */
package app.chat2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chippewahillsmi.R
import java.io.Serializable
import java.util.Arrays

class ParticipantSelectorToThreadArgs(
    val classId: String?,
    val wardId: String?,
    val participantIds: Array<String>?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_participantClassSelectorFragment_to_message_thread_fragment

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // The thread key is written as a null Parcelable if ThreadUI implements
                // Parcelable, otherwise as a null Serializable; if ThreadUI is neither, the key is
                // left out.
                if (Parcelable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                    putParcelable("thread", null as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ThreadUI::class.java)) {
                    putSerializable("thread", null)
                }
                putBoolean("report_success", false)
                putString("threadId", null)
                putString("classId", classId)
                putString("wardId", wardId)
                putBoolean("showNotificationCenterHeader", false)
                putString("ui_source", null)
                // A null participantIds is stored as a null string array under the key.
                putStringArray("participantIds", participantIds)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantSelectorToThreadArgs) return false
        return classId == other.classId &&
            wardId == other.wardId &&
            participantIds == other.participantIds
    }

    // Folds in the fixed thread, reportSuccess, threadId, showNotificationCenterHeader and uiSource values
    override fun hashCode(): Int {
        // false.hashCode() is 1237 and null fields add 0, so with all three fields null the result
        // is (1237*961*31*31 + 1237)*961, wrapping on Int overflow.
        var result = false.hashCode() * 961
        result = (result + (classId?.hashCode() ?: 0)) * 31
        result = (result + (wardId?.hashCode() ?: 0)) * 31
        result = (result + false.hashCode()) * 961
        return result + (participantIds?.let { Arrays.hashCode(it) } ?: 0)
    }

    /**
     * The fixed arguments are printed literally and the array's contents through Arrays.toString,
     * e.g. participantIds=[a, b], or participantIds=null.
     */
    override fun toString(): String =
        "ActionParticipantClassSelectorFragmentToMessageThreadFragment(thread=null, reportSuccess=false, threadId=null, classId=" +
            classId + ", wardId=" + wardId +
            ", showNotificationCenterHeader=false, uiSource=null, participantIds=" +
            Arrays.toString(participantIds) + ")"
}
