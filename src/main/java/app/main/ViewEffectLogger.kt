package app.main

import com.branelor.app.main.activity.MainActivity
import app.utils.AppLogger

/**
 * Logs every effect at error level using its string form, and does nothing else.
 */
class ViewEffectLogger(
    private val activity: MainActivity,
) : suspend (app.main.ViewEffect) -> Unit {
    override suspend operator fun invoke(effect: app.main.ViewEffect) {
        // a single format argument that holds an empty argument array
        AppLogger.e("ViewEffect: $effect", arrayOf<Any?>(arrayOf<Any?>()))
    }
}
