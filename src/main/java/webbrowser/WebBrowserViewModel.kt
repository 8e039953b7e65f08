/*
 * Holds the browser screen's state. It starts as a web page built from the navigation arguments,
 * then switches to file content when a SetContentAsFile event arrives.
 */
package webbrowser

import app.events.EventViewModel
import androidx.lifecycle.SavedStateHandle

class WebBrowserViewModel(
    savedStateHandle: SavedStateHandle
): EventViewModel<WebBrowserEvent, WebBrowserState>() {

    init {
        val args = WebBrowserFragmentArgs.fromSavedStateHandle(savedStateHandle)
        updateState { copy(title = args.title, content = WebPage(args.url)) }

        on<WebBrowserEvent.SetContentAsFile> { event, _ ->
            updateState {
                // Keeps the current preview URL and downloads from the event URL. Preview is
                // marked supported only on an exact MIME match: text/csv counts, image/png does
                // not.
                copy(content = File(content.previewUrl, event.url, event.mimeType in formatUsage1))
            }
        }
    }

    override fun initialState() =
        WebBrowserState("", WebPage(""))

    companion object {

        val formatUsage1 = arrayOf(
            "application/pdf",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "text/csv",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/vnd.ms-powerpoint",
        )
    }
}
