package app.behavior

import app.ui.NewsSection
import com.branelor.pbis.behavior.BehaviorFragment

/** The behaviour toolbar's subtitle (the class) tapped: the chooser opens at its top, as the other sections' subtitles do. */
class ToolbarSubtitleClickListener(private val fragment: BehaviorFragment) : () -> Unit {
    override fun invoke() {
        fragment.overviewViewModel.setSource(NewsSection.TOP_HEADER)
    }
}
