/*
 * Parcelable participant model that can travel in Android bundles, with name helpers.
 */
package app.chat.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParticipantUI(
    val id: String,
    val userId: String = "",
    val firstName: String,
    val lastName: String,
    val avatar: String = "",
    val role: Int,
    val lastMessageReadAt: Long = 0
) : Parcelable {

    /**
     * trim drops the joining space when a name is empty, so "Ann" and "" give "Ann".
     */
    fun getFullName() = listOf(firstName, lastName).joinToString(" ").trim()
    fun getInitials() = "${firstName.take(1).uppercase()}${lastName.take(1).uppercase()}"

}
