// Stands in for media3-ui's PlayerControlViewLayoutManager (package-private there) as ClickDispatcher 16 names it:
// [layoutManager] is the served one; its hide timer and overflow animators are reached by reflection.
package playercontrols

import android.animation.ValueAnimator

class ControlsVisibilityManager(val layoutManager: Any) {
    fun onInteraction() {
        layoutManager.javaClass.getMethod("resetHideCallbacks").invoke(layoutManager)
    }

    val showOverflowAnimator: ValueAnimator get() = animator("overflowShowAnimator")
    val hideOverflowAnimator: ValueAnimator get() = animator("overflowHideAnimator")

    private fun animator(name: String): ValueAnimator =
        layoutManager.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(layoutManager) as ValueAnimator
}
