package app.chat2

import android.content.Context
import com.branelor.chippewahillsmi.R

class MaxParticipantsReachedCoroutine(
    private val notifier: P.k1_2,
    private val context: Context
) : suspend () -> Unit {
    override suspend fun invoke() {
        val message = context.getString(R.string.max_chat_participants_reached)
        notifier.b.a(message, P.p1_2.Short)
    }
}
