package app.chat.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A chat thread participant as the thread screens show it; [role] is a string resource. */
@Parcelize
data class ParticipantUI2(
    @JvmField val id: String = "",
    @JvmField val userId: String = "",
    @JvmField val firstName: String = "",
    @JvmField val lastName: String = "",
    @JvmField val avatarUrl: String = "",
    @JvmField val role: Int = 0,
    @JvmField val readAt: Long = 0,
) : Parcelable {

    fun getFullName() = listOf(firstName, lastName).joinToString(" ").trim()

    fun getInitials() =
        "${firstName.firstOrNull()?.uppercase() ?: ""}${lastName.firstOrNull()?.uppercase() ?: ""}"
}
