package app.ui.helpers

/** DownloadButtonProgress's states: waiting for a tap, downloading, done. */
enum class DownloadState {
    INITIAL,
    LOADING,
    SUCCESS,
}
