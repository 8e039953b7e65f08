/*
 * Packs several unrelated deferred jobs into one Runnable: kind picks the job in run(), and the
 * four untyped slots plus timeMillis are cast to whatever that job needs. Kinds 0 and 2 update or
 * record screen state, kind 1 forwards an event to a logger, and any other kind reads a vitals
 * sample and reschedules itself. Slot types must match the kind, or a cast throws
 * ClassCastException when the task runs.
 */
package app.helpers

import android.os.Bundle
import appstate.AppState
import com.bumptech.glide.d_2
import rum.RumContext
import scheduling.ExecutorUtils
import sdk.SdkCore
import vitals.VitalObserver
import vitals.VitalReader
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

class TaskRunnable : Runnable {
    /**
     * Kinds 0, 1 and 2 select separate jobs; every other value runs the vitals job.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val owner: Any?
    val timeMillis: Long

    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, timeMillis: Long, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.timeMillis = timeMillis
        this.owner = owner
    }

    /**
     * Sets up the vitals job: the executor goes in owner and the repeat period in timeMillis.
     */
    constructor(
        sdkCore: SdkCore,
        reader: VitalReader,
        observer: VitalObserver,
        executor: ScheduledExecutorService,
        periodMillis: Long
    ) {
        this.kind = 3
        this.first = sdkCore
        this.second = reader
        this.third = observer
        this.owner = executor
        this.timeMillis = periodMillis
    }

    override fun run() {
        val third = this.third
        val owner = this.owner
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val screenKey = second as String?
                val tracker = owner as ScreenTracker
                // A null screen name clears the active screen, but only when no key is active or
                // the active key equals screenKey; otherwise the state is left as it was.
                val screenName = first as String?
                if (screenName == null) {
                    val state = tracker.state
                    // Checks the calling thread before the state is read or changed.
                    state.worker().verifyThread()
                    val activeKey = state.activeKey
                    if (activeKey == null || activeKey.equals(screenKey)) {
                        state.activeKey = screenKey
                        state.activeScreen = null
                    }
                } else {
                    val screen = PendingScreen(third as String?, screenName, timeMillis)
                    val state = tracker.state
                    state.worker().verifyThread()
                    val activeKey = state.activeKey
                    if (activeKey != null) {
                        activeKey.equals(screenKey)
                    }
                    // With a name, the key and screen are replaced whatever key was active before.
                    state.activeKey = screenKey
                    state.activeScreen = screen
                }
                return
            }
            1 -> {
                val value = this.third
                val time = timeMillis
                (owner as ThreadLoadedEvent).logEvent(time, value, first as String?, second as String?)
                return
            }
            2 -> {
                val bundle = first as Bundle
                // These keys are removed from the caller's own Bundle before it is sanitized as a
                // screen_view event.
                bundle.remove("screen_name")
                bundle.remove("screen_class")
                val holder = owner as ScreenStateHolder
                val screenBundle = holder.utils().sanitizeBundle("screen_view", bundle, null, false)
                holder.recordScreenChange(second as PendingScreen?, third as PendingScreen?, timeMillis, true, screenBundle)
                return
            }
            else -> {
                val contextKey = RumContext.CONTEXT_KEY
                val sdkCore = first as SdkCore
                val rumContext = d_2.i(sdkCore.featureContext("rum"))
                val foreground = AppState.FOREGROUND
                // Samples are only read while the app is in the foreground.
                if (rumContext.appState == foreground) {
                    val sample = (second as VitalReader).readSample()
                    // A null sample is skipped and the observer is not called.
                    if (sample != null) {
                        (third as VitalObserver).onSample(sample)
                    }
                }
                val unit = TimeUnit.MILLISECONDS
                val logger = sdkCore.internalLogger()
                val period = timeMillis
                // The task reschedules itself on every run, in the foreground or not; with a
                // period of 1000 ms it reruns each second but reads a sample only while the app is
                // in the foreground.
                ExecutorUtils.scheduleTask(owner as ScheduledExecutorService, "Vitals monitoring", period, unit, logger, this)
                return
            }
        }
    }
}
