package settingsoptions

import app.events.ConsumedEvent
import app.events.UiEvent

/** The code of the option last chosen in a settings list (FeedRenderer case 9 saves it, lower case). */
class SettingChoiceStore {
    var code: String? = null
        private set

    fun save(code: String) {
        this.code = code
    }
}

/** A settings list's state: its one-shot status (consumed once shown). */
data class SettingsUiState(val status: UiEvent = ConsumedEvent)
