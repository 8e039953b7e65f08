package U8

import com.branelor.media.combined.feed.ui.ValsaLinFragment

/** The live feed filter dialog saved with nothing chosen (ActionDispatcher's live feed menu, kind 0): every post is shown again. */
class d_2(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        (target as ValsaLinFragment).viewModel.setSelectedFilter(null)
        return Unit
    }
}
