/*
 * Builds an outgoing chat message from the current rooms user, the given body, attachments and
 * association, then stores and sends it through the owner's repository. The message is first
 * inserted with status 1, then flagMessage is called, and the message is inserted again with
 * status 3 on a SuccessResult or status 2 otherwise.
 */
package app.chat

import app.chat.dto.Association
import app.chat.dto.Participant
import app.chat.model2.SuccessResult
import com.branelor.chat.provider.domain.models.MessageAttachment
import app.coroutines.DefaultLazyHolder
import app.coroutines.Success
import app.model3.RoomsUser
import com.branelor.chat.provider.domain.models.Message
import ids.IdGenerator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * Each invoke call makes a fresh object id and timestamp, so repeated calls produce distinct
 * messages rather than resending the same one.
 */
class PrepareMessageCoroutine(
    private val owner: ChatSyncUseCase,
    private val senderId: String,
    private val body: String,
    private val attachments: List<MessageAttachment>?,
    private val profile: Association?,
    private val retryOnFailure: Boolean
) {
    suspend fun invoke(): SendResult {
        // Any fetch result other than Success ends the send with SendError before anything is
        // stored.
        val user = when (
            val result = owner.getRoomsUser.fetch()
        ) {
            is Success -> result.result as RoomsUser
            is DefaultLazyHolder -> return SendError()
            else -> return SendError()
        }
        // Null attachments become an empty list so Message always receives a list.
        val list = attachments ?: emptyList()
        val userId = user.userId
        val firstName = user.firstName
        val lastName = user.lastName
        val avatarUrl = user.avatarUrl
        val model = user.email
        val participant = Participant(userId, userId, firstName, lastName, avatarUrl, model)

        // Hex id built from seconds timestamp, machine id, process id and a 24-bit counter
        val counter = IdGenerator.counter.getAndIncrement() and 0xffffff
        val timestamp = java.lang.Long.toHexString(Date().time / 1000)
        val machineHex = Integer.toHexString(IdGenerator.randomPrefix)
        val processHex = Integer.toHexString(IdGenerator.randomSalt)
        // The counter was masked to 24 bits above, so 0x1000005 becomes 5 and its hex here is just
        // "5".
        val counterHex = Integer.toHexString(counter)
        // Each part is left-padded with zeros to 8, 6, 4 and 6 hex digits, giving a 24-character
        // id; "5" becomes "000005". A part longer than its width makes substring throw.
        val objectId = "00000000".substring(0, 8 - timestamp.length) + timestamp +
            "000000".substring(0, 6 - machineHex.length) + machineHex +
            "0000".substring(0, 4 - processHex.length) + processHex +
            "000000".substring(0, 6 - counterHex.length) + counterHex

        val utc = TimeZone.getTimeZone("UTC")
        val instance = Calendar.getInstance(utc)
        val time = instance.time
        // Millisecond pattern with a literal Z; the formatter zone is set to UTC next, because
        // SimpleDateFormat otherwise formats in the default zone.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = utc
        val createdAt = format.format(time)
        // A null profile falls back to a default Association.
        val association = profile ?: Association()
        val message = Message(
            objectId,
            objectId,
            senderId,
            createdAt,
            participant,
            association,
            list,
            body,
            status = 1
        )
        // The first insert stores the message with status 1 while flagMessage runs; afterwards the
        // same message is stored again with status 3 or 2.
        return runBlocking(EmptyCoroutineContext) {
            owner.repository.insertMessage(message)
            val flication = owner.repository.flagMessage(
                message,
                retryOnFailure
            )
            // Only SuccessResult counts as success; any other result is stored with status 2 and
            // reported as SendError.
            if (flication is SuccessResult) {
                owner.repository.insertMessage(message.copy(status = 3))
                SendSuccess
            } else {
                owner.repository.insertMessage(message.copy(status = 2))
                SendError()
            }
        }
    }
}
