/*
 * Shows the max-participants-reached string as a short snackbar through the scaffold's snackbar
 * host. It suspends until the snackbar is dismissed or times out.
 */
package app.chat2

import android.content.Context
import com.branelor.chippewahillsmi.R

class MaxParticipantsReachedCoroutine(
    private val notifier: androidx.compose.material.ScaffoldState,
    private val context: Context
) : suspend () -> Unit {
    override suspend fun invoke() {
        val message = context.getString(R.string.max_chat_participants_reached)
        notifier.snackbarHostState.showSnackbar(message, duration = androidx.compose.material.SnackbarDuration.Short)
    }
}
