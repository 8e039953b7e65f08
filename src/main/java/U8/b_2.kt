package U8

import app.chat.model.NamedValue
import com.branelor.media.combined.feed.ui.ValsaLinFragment

/** The live feed filter dialog's choice (ActionDispatcher's live feed menu, kind 1): the feed shows the chosen filter's posts. */
class b_2(@JvmField val target: Any, @JvmField val kind: Int) : (NamedValue) -> Any? {
    override fun invoke(item: NamedValue): Any? {
        (target as ValsaLinFragment).viewModel.setSelectedFilter(item)
        return Unit
    }
}
