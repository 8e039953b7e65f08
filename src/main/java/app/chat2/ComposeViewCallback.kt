package app.chat2

import android.view.View
import androidx.navigation.Navigation

/**
 * Three-argument callbacks of a compose view's screen (ParticipantClassSelectorContent's remembered onSelect);
 * [kind] 0: the participant selector's choice (class id, ward id, participants' ids) opens the new thread
 * (ParticipantSelectorToThreadArgs) from the view's nav controller.
 */
class ComposeViewCallback(private val kind: Int, private val view: View) : (Any?, Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(classId: Any?, wardId: Any?, participantIds: Any?) {
        when (kind) {
            0 -> Navigation.findNavController(view).navigate(
                ParticipantSelectorToThreadArgs(classId as String?, wardId as String?, participantIds as Array<String>?),
            )
            else -> throw IllegalArgumentException("unknown callback $kind")
        }
    }
}
