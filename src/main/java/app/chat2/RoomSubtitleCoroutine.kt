/*
 * Puts the room subtitle on the toolbar, makes the subtitle clickable, and logs a section-viewed
 * analytics event with the room id and, when it is not empty, the building id.
 */
package app.chat2

import app.analytics.AnalyticsTarget
import app.binding.ListItemBinding
import app.chat.analytics.MessagesSectionParams
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.core.ui.customviews.SectionMaterialToolbar

internal fun roomSubtitleCoroutine(subtitle: String, binding: ListItemBinding, fragment: MessagesListFragment) {
    (binding.thumbnailView as SectionMaterialToolbar).subtitle = subtitle
    (binding.thumbnailView as SectionMaterialToolbar).setOnSubtitleClickListener(Cl.w_2(8, fragment))

    // Log that the Messages section was viewed, with the room and building ids.
    val viewModel = fragment.getMessagesViewModel()
    // Both ids are read from the current classes state value when this runs; later changes to the
    // state do not update them.
    val roomId = viewModel.classesState.value.data.roomId
    val buildingId = viewModel.classesState.value.data.buildingId
    MessagesSectionParams(roomId, buildingId)
    viewModel.analytics.tracker.logEvent(
        "messages_section_viewed",
        buildMap {
            put("room_id", Xl.l.H0(roomId, ":"))
            // An empty building id leaves the building_id key out of the event.
            if (buildingId.isNotEmpty()) {
                put("building_id", Xl.l.H0(buildingId, ":"))
            }
        },
        AnalyticsTarget
    )
}
