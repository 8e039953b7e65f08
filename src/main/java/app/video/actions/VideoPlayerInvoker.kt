package app.video.actions

import com.branelor.core.ui.video.VideoPlayerActivity

/**
 * Supplies the activity's view-model provider factory, view-model store or
 * default creation extras, depending on [selector].
 */
class VideoPlayerInvoker(private val activity: VideoPlayerActivity, private val selector: Int) : Function0<Any?> {
    /**
     * Selector 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
