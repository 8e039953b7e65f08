/*
 * Puts each new subtitle on the behaviour toolbar and sets its subtitle click listener. It then
 * logs a behavior_section_viewed event with the room and building of the class in the classes
 * repository's current UI state. Every emission sends one event, including a null subtitle.
 */
package app.behavior

import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.pbis.behavior.BehaviorFragment
import analytics.BehaviorViewedParams
import analytics2.AnalyticsTracker
import kotlinx.coroutines.flow.FlowCollector
import app.binding.FormBinding as SubtitleBinding // the behaviour screen's binding (its toolbar is tertiaryView)

class BehaviorSubtitleCollector(
    private val binding: SubtitleBinding,
    private val fragment: BehaviorFragment
) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        (binding.tertiaryView as SectionMaterialToolbar).apply {
            subtitle = value
            setOnSubtitleClickListener(ToolbarSubtitleClickListener(fragment))
        }
        // The class is read from the state's value at emission time, not observed, so the event
        // reflects whichever class is current when the subtitle arrives.
        val cls = fragment.viewModel.classesRepository.uiState.value.data
        val params = BehaviorViewedParams(cls.roomId, cls.buildingId)
        val analytics = fragment.viewModel.analytics
        val cls1 = "behavior_section_viewed"
        val res = analytics
        val built = buildMap {
            put("room_id", Xl.l.H0(params.roomId, ":"))
            // room_id is always sent, but building_id is added only for a non-empty building id;
            // with an empty one the map holds just room_id.
            if (params.buildingId.isNotEmpty()) {
                put("building_id", Xl.l.H0(params.buildingId, ":"))
            }
        }
        val paramValue = built
        AnalyticsTracker.trackEvent(res.tracker, cls1, paramValue)
    }
}
