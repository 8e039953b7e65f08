package app.auth.countryselector

import app.chat.model.Language

/**
 * A LoginEvent that carries the chosen language to the sign-in screen.
 */
internal data class UpdateLanguage(
    val language: Language,
) : LoginEvent
