package app.chat2

/** What a tap on an audio attachment's play toggle does (AudioPlayToggleListener): nothing yet, play, or pause. */
enum class AudioAction {
    INITIAL_AUDIO,
    PLAY_AUDIO,
    PAUSE_AUDIO,
}
