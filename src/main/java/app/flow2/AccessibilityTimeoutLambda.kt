/*
 * Waits for a timed message's display time, then resumes its continuation with Dismissed if it is
 * still active. The wait comes from the message's duration. It is adjusted only when a delegate is
 * given and the duration is finite. On API 29 and later the platform recommends the timeout. On
 * older versions the wait becomes endless under touch exploration when there is an action label.
 */
package app.flow2

import android.os.Build
import app.accessibility.AccessibilityApi29
import app.accessibility.AccessibilityDelegate
import app.accessibility.AndroidAccessibilityDelegate
import kotlin.coroutines.resume
import kotlinx.coroutines.delay

public suspend fun accessibilityTimeout(
    accessibilityTimeout: TimedMessage?,
    accessibilityDelegate: AccessibilityDelegate?,
) {
    // A null message returns at once, with no delay.
    if (accessibilityTimeout == null) return
    val hasActionLabel = accessibilityTimeout.actionLabel != null
    val baseTimeout =
        when (accessibilityTimeout.duration) {
            AccessibilityTimeout.Short -> 4000L
            AccessibilityTimeout.Medium -> 10000L
            AccessibilityTimeout.Indefinite -> Long.MAX_VALUE
        }
    // Indefinite maps to Long.MAX_VALUE and fails this check, so it is never adjusted.
    val timeout =
        if (accessibilityDelegate != null && baseTimeout < Int.MAX_VALUE) {
            val accessibilityManager = (accessibilityDelegate as AndroidAccessibilityDelegate).accessibilityManager
            val originalTimeoutMillisInt = baseTimeout.toInt()
            // Content flags: icons and text, plus controls when an action label is present
            val types = if (hasActionLabel) {
                7
            } else {
                3
            }
            when {
                // A recommendation of Int.MAX_VALUE means no timeout and becomes Long.MAX_VALUE.
                // For example, Short passes 4000 with type flags 3, or 7 when there is an action
                // label.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                    AccessibilityApi29
                        .recommendTimeoutMillis(
                            accessibilityManager,
                            originalTimeoutMillisInt,
                            types,
                        ).takeIf { it != Int.MAX_VALUE }
                        ?.toLong() ?: Long.MAX_VALUE
                !hasActionLabel || !accessibilityManager.isTouchExplorationEnabled -> baseTimeout
                else -> Long.MAX_VALUE
            }
        } else {
            baseTimeout
        }
    delay(timeout)
    val continuation = accessibilityTimeout.continuation
    // The isActive check stops a cancelled or already resumed continuation from being resumed
    // again.
    if (continuation.isActive) continuation.resume(MessageResult.Dismissed)
}
