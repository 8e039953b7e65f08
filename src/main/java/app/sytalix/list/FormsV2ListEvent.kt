package app.sytalix.list

import com.branelor.media.sytalix.details.models.FormV2UI

/** What the forms (v2) list screen reports to its view model. */
internal sealed interface FormsV2ListEvent {
    /** A form of the list was tapped: its details open. */
    data class OnFormSelected(val form: FormV2UI) : FormsV2ListEvent
}
