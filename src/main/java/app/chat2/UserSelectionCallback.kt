/*
 * Adapts a one-argument user callback to onUserSelected by putting the classroom's id and the
 * ward's id in front, in that order.
 */
package app.chat2

import app.chat.models.ClassRoom
import app.model3.Ward

class UserSelectionCallback(
    private val onUserSelected: (String, String, String) -> Unit,
    private val member: ClassRoom,
    private val thread: Ward
) : (String) -> Unit {
    override fun invoke(userId: String) {
        onUserSelected(
            member.id,
            thread.id,
            userId
        )
    }
}
