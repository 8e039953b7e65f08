/*
 * Runs one of thirty deferred actions selected by kind. Each branch casts target and argument to
 * the types it expects and moves data between them: media timeline and surface updates,
 * crash-report keys, metric uploads, ANR and view reporting, flag and token lookups, worker
 * cancellation and time-sync setup. The branches share no state with each other; whatever they
 * touch lives on target or argument. A few patterns recur: a command run inside try with the next
 * step scheduled in finally, a task completed with either a result or the thrown exception, and
 * some failures logged instead of rethrown.
 */
package app.callbacks

import android.app.Activity
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.SurfaceTexture
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.widget.TextView
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import com.branelor.chippewahillsmi.R
import com.branelor.media.forms.ui.FormsFragment
import com.google.firebase.messaging.FirebaseMessaging
import com.onesignal.core.activities.PermissionsActivity
import anr.AnrMessages
import anr.AnrReporter
import anr.DefaultAnrHandler
import athletics.ui.AthleticsScoreScheduleUI
import cache.PreferenceCache
import clocks.ClockLocal
import config.CoreConfiguration
import core.InternalSdkCore
import crashlytics.CrashlyticsHolder
import crashlytics.CrashlyticsKeys
import events.AnalyticsEvent
import executor.DialogState
import extractor.PeriodTimeline
import extractor.UnseekableTimeline
import feature.MetricsFeature
import feature.NtpBuilder
import feature.NtpError
import flags.ChatRepositoryState
import flags.FlagState
import app.chat.model2.SuccessWithStringRes
import futures.CancelledState
import futures.ForegroundFuture
import launch.LaunchCoordinator
import app.dispatch.ValueDispatcher
import loggers.SdkLoggers
import app.logging.LogAudience
import app.logging.LogLevel
import media.VideoDimensions
import messages.ViewTrackingMessages
import monitor.ViewMonitor
import navigation.DispatcherObserver
import navigation.LaunchDispatcher
import ntp.NtpDispatcher
import ntp.NtpHost
import ntpclock.NtpScheduler
import ntpsync.NtpService
import ntpsync.NtpSupport
import playback.PlaybackHolder
import playback.PlayerCallback
import playback.VideoSizeChangedEvent
import priority.DeliveryPriority
import registry.SparseRegistryCleaner
import registry.SparseRegistryHolder
import reports.MetricsStore
import resultcallbacks.ResultCallback
import rumevents.ViewEvent
import runner.WorkerRunner
import scheduling.TokenOwner
import scopes.FeatureScopes
import app.session2.AnnouncementsDataSourceFactory
import app.session2.ComposeHelpers
import app.session2.GetCurrentSchoolUseCase
import session.SessionHolder
import sntp.NtpSyncer
import source.ChatRepository
import source.PeriodId
import storage.KeyValueStore
import streamevents.StreamEvent
import streams.StreamProcessor
import tasks.TokenHandler
import telemetry.ConfigurationEvent
import timing.NtpConfig
import tokens.TokenProvider
import trackers.StateTracker
import tracking.EventBatcher
import transport.TransportTarget
import transport.UploadRuntime
import viewtracking.MonitorLookup
import viewtracking.ReportingOwner
import views.ViewMetadata
import work.EventStore
import work.InstanceIDResultInternal
import work.WorkerHolder
import writers.WriteAnrTask
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            // When target is a SuccessWithStringRes the activity handles a back press. Otherwise
            // the overlay is animated away and the submit button is made visible again (0 is
            // View.VISIBLE).
            0 -> if (target is SuccessWithStringRes) {
                (argument as FormsFragment).requireActivity().onBackPressed()
            } else {
                val fragment = argument as FormsFragment
                fragment.animateOverlay(false)
                fragment.bSubmit.visibility = 0
            }
            1 -> {
                val period = target as ChatRepository
                val headers = period.headers
                val timeline = argument as PeriodTimeline
                // With no headers the supplied timeline is used as is. Once headers exist an
                // unseekable timeline replaces it, though the duration below is still read from
                // the supplied timeline.
                period.timeline = if (headers == null) timeline else UnseekableTimeline(-9223372036854775807L)
                period.durationUs = timeline.durationUs()
                // The period counts as live only when its length is unknown and the timeline
                // reports the same constant duration used for the unseekable timeline. Live
                // periods get data type 7, all others 1.
                val live = !period.lengthKnown && timeline.durationUs() == -9223372036854775807L
                period.live = live
                period.dataType = if (live) 7 else 1
                // Before preparation is done this call completes it. Afterwards the listener is
                // told the refreshed duration, seekability and live flag instead.
                if (period.prepared) {
                    period.listener.onSourceInfoRefreshed(period.durationUs, timeline.isSeekable(), period.live)
                } else {
                    period.finishPrepare()
                }
            }
            2 -> (target as CrashlyticsKeys).setFlag(argument as String, false)
            3 -> {
                val sku = argument as String
                val keys = (target as CrashlyticsHolder).keys
                // An IllegalArgumentException from the store is rethrown only when the app is
                // debuggable. Otherwise it is logged and the branch returns normally.
                try {
                    (keys.metadata.attributes as KeyValueStore).put("school_sku", sku)
                } catch (e: IllegalArgumentException) {
                    val context = keys.context
                    if (context != null && (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        throw e
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                }
            }
            4 -> {
                val command = target as Runnable
                val state = argument as DialogState
                // The finally block schedules the next step even when the command throws, so a
                // throwing command does not stop scheduling.
                try {
                    command.run()
                } finally {
                    state.scheduleNext()
                }
            }
            5 -> {
                val useCase = target as GetCurrentSchoolUseCase
                val player = (useCase.playbackHolder as PlaybackHolder).player
                val videoDimensions = argument as VideoDimensions
                player.videoDimensions = videoDimensions
                // The player's dimensions are updated before listeners hear of the change, so a
                // listener reading them sees the new size.
                player.listeners.sendEvent(25, VideoSizeChangedEvent(videoDimensions))
            }
            6 -> {
                val useCase = target as GetCurrentSchoolUseCase
                val counters = argument as PlayerCallback
                // waits for pending writes to the counters
                synchronized(counters) {}
                val holder = useCase.playbackHolder as PlaybackHolder
                val analytics = holder.player.analytics
                val eventTime = analytics.eventTimeFor(analytics.queue.readingPeriod as PeriodId)
                // The event is stamped with the event time for the analytics queue's reading
                // period.
                analytics.sendEvent(eventTime, 1020, AnalyticsEvent(eventTime, counters, 4))
            }
            7 -> {
                val view = target as SphericalGLSurfaceView
                val oldTexture = view.H
                val oldSurface = view.I
                val newTexture = argument as SurfaceTexture
                val newSurface = Surface(newTexture)
                view.H = newTexture
                view.I = newSurface
                // Players are switched to the new surface before the old texture and surface are
                // released, so none is left drawing into a released surface.
                for (playbackHolder in view.B as CopyOnWriteArrayList<*>) {
                    (playbackHolder as PlaybackHolder).player.setSurface(newSurface)
                }
                // Either old value may be null, in which case nothing is released for it.
                oldTexture?.release()
                oldSurface?.release()
            }
            8 -> {
                val textView = target as TextView
                // Only text that already wraps onto more than one line is replaced, using the
                // versus_newline string filled with the home and away teams.
                if (textView.getLineCount() > 1) {
                    val score = argument as AthleticsScoreScheduleUI
                    val result = arrayOfNulls<Any>(2)
                    result[0] = score.homeTeam
                    result[1] = score.awayTeam
                    textView.setText(textView.context.getString(R.string.versus_newline, *result))
                }
            }
            9 -> PermissionsActivity.a(target as IntArray, argument as PermissionsActivity)
            10 -> {
                val store = target as MetricsStore
                try {
                    val transport = store.transport
                    // The target passed to the uploader comes from withPriority(HIGHEST) on the
                    // store's transport target.
                    val transportTarget = (transport.target as TransportTarget).withPriority(DeliveryPriority.HIGHEST)
                    UploadRuntime.getInstance().uploader.upload(transportTarget, 1)
                } catch (e: Exception) {
                    // upload failures are ignored; the latch is released either way
                }
                (argument as CountDownLatch).countDown()
            }
            11 -> {
                val info = argument as ApplicationExitInfo
                val reporter = target as AnrReporter
                val sdkCore = reporter.sdkCore as InternalSdkCore
                // With no stored last view event the branch logs MISSING_LAST_VIEW_EVENT at INFO
                // and writes nothing.
                val lastViewEventJson = sdkCore.lastViewEvent()
                if (lastViewEventJson != null) {
                    val handler = reporter.anrHandler.value as DefaultAnrHandler
                    val rumWriter = reporter.rumWriter
                    val viewEvent = handler.eventMapper.map(lastViewEventJson) as? ViewEvent
                    // The exit is written only when its timestamp is later than the last view's
                    // date. An exit at 2000 against a view dated 1500 is written; one at 1500 is
                    // not. JSON that does not map to a ViewEvent is skipped without a log.
                    if (viewEvent != null && info.timestamp > viewEvent.date) {
                        val handlerCore = handler.sdkCore
                        val rumFeature = handlerCore.getFeature("rum")
                        // Writing needs the rum feature. When it is not registered, a warning is
                        // logged and the exit is dropped.
                        if (rumFeature == null) {
                            SdkLoggers.log(handlerCore.internalLogger(),
                                LogLevel.WARN,
                                LogAudience.USER,
                                AnrMessages.MISSING_RUM_FEATURE,
                                null,
                                false,
                                56)
                        } else {
                            FeatureScopes.withWriteContext(rumFeature,
                                WriteAnrTask(viewEvent, handler, info, rumWriter, 2))
                        }
                    }
                } else {
                    SdkLoggers.log(sdkCore.internalLogger(),
                        LogLevel.INFO,
                        LogAudience.USER,
                        AnrMessages.MISSING_LAST_VIEW_EVENT,
                        null,
                        false,
                        56)
                }
            }
            12 -> {
                val datePickerHelper = target as com.google.android.material.datepicker.r_2
                val textInputLayout = datePickerHelper.B
                val context = textInputLayout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val invalidFormatUse = context.getString(R.string.mtrl_picker_invalid_format_use)
                // Spaces become non-breaking spaces, so the date pattern is not split across lines
                // in the error text.
                val safeFormat = (argument as String)
                    .replace(' ', '\u00a0')
                val format = String.format(invalidFormatUse, safeFormat)
                val invalidFormatExample = context.getString(R.string.mtrl_picker_invalid_format_example)
                val today = com.google.android.material.datepicker.v_2.d().getTimeInMillis()
                val todayDate = Date(today)
                val resultArray2 = arrayOfNulls<Any>(1)
                // The example shows today's date in the picker's format, also with non-breaking
                // spaces.
                resultArray2[0] = datePickerHelper.D.format(todayDate).replace(' ', '\u00a0')
                val example = String.format(invalidFormatExample, *resultArray2)
                val combined = StringBuilder()
                combined.append(invalidFormat)
                combined.append("\n")
                combined.append(format)
                combined.append("\n")
                combined.append(example)
                // The error has three lines: the generic invalid-format message, the pattern to
                // use and an example.
                textInputLayout.error = combined.toString()
                datePickerHelper.K.getError()
                datePickerHelper.J.a()
            }
            13 -> {
                val retry = target as com.launchdarkly.sdk.android.C_2
                val remaining = retry.e
                // While the counter is positive it is decremented and the call is made again with
                // the argument. Starting from 2, two runs make the call and the third takes the
                // else path.
                if (remaining > 0L) {
                    retry.e = remaining - 1L
                    com.launchdarkly.sdk.android.o_2.b(retry.f,
                        retry.a,
                        retry.b,
                        argument as com.launchdarkly.sdk.android.m_2,
                        retry.h)
                } else {
                    // getAndSet(null) empties the reference before cancelling, so a later run
                    // finds null and cancels nothing more. cancel(true) also interrupts the task
                    // if it is running.
                    val future = retry.i.getAndSet(null) as ScheduledFuture<*>?
                    future?.cancel(true)
                }
            }
            14 -> {
                val eventBatcher = target as EventBatcher
                val event = argument as ComposeHelpers
                // Recording holds the collector's lock, so concurrent records do not interleave.
                // The flush is posted after the lock is released.
                synchronized(eventBatcher.flagCollector) {
                    eventBatcher.flagCollector.record(event, eventBatcher.session)
                }
                // Each call posts another delayed flushTask, because Handler.postDelayed does not
                // merge repeated posts of the same Runnable.
                eventBatcher.handler.postDelayed(eventBatcher.flushTask, EventBatcher.FLUSH_DELAY_MS)
            }
            15 -> {
                val eventBatcher = target as EventBatcher
                val callback = argument as ResultCallback
                val flagCollector = eventBatcher.flagCollector
                var viewId: String? = null
                if (flagCollector != null) {
                    var activeFlagState: FlagState? = null
                    // Only the first active flag state is consulted; later active ones are
                    // ignored.
                    for (flagState in flagCollector.states) {
                        if ((flagState as FlagState).isActive()) {
                            activeFlagState = flagState
                            break
                        }
                    }
                    if (activeFlagState != null) {
                        val metaData = activeFlagState.getMetadata()
                        // A view ID is passed only when metadata exists, tracking is not
                        // NOT_TRACKED and the ID differs from UNDEFINED_VIEW_ID. Every other case
                        // invokes the callback with null.
                        if (metaData != null && metaData.trackingState != ChatRepositoryState.NOT_TRACKED) {
                            val currentViewId = metaData.viewId
                            if (currentViewId != ViewMetadata.UNDEFINED_VIEW_ID) {
                                viewId = currentViewId
                            }
                        }
                    }
                }
                callback.invoke(viewId)
            }
            16 -> {
                val coordinator = target as LaunchCoordinator
                val dispatcher = argument as LaunchDispatcher
                // LifecycleRegistry replays the states already reached to a newly added observer,
                // so the dispatcher catches up with the coordinator's current lifecycle state at
                // once.
                coordinator.lifecycleRegistry.addObserver(DispatcherObserver(0, dispatcher, coordinator))
            }
            17 -> {
                val store = target as EventStore
                val session = argument as SessionHolder
                // Each listener is called while store.lock is held, with the session and false.
                synchronized(store.lock) {
                    for (listener in store.listeners) {
                        listener.onExecuted(session, false)
                    }
                }
            }
            18 -> {
                val holder = target as WorkerHolder
                val future = argument as ForegroundFuture
                // The foreground future is cancelled only when the holder's own future is already
                // in CancelledState; otherwise it is left alone.
                if (holder.future.value is CancelledState) {
                    future.cancel(true)
                }
            }
            19 -> {
                val handler = argument as TokenHandler
                val messaging = target as FirebaseMessaging
                try {
                    // Whatever the token call throws is stored in the task as its failure instead
                    // of escaping the runnable.
                    handler.setResult(messaging.a())
                } catch (e: Exception) {
                    handler.task.setException(e)
                }
            }
            20 -> {
                val handler = argument as TokenHandler
                val provider = target as TokenProvider
                try {
                    handler.setResult(provider.fetchToken())
                } catch (e: Exception) {
                    handler.task.setException(e)
                }
            }
            21 -> ((target as TokenOwner).launcher as AnnouncementsDataSourceFactory)
                .stopWork(argument as InstanceIDResultInternal, 3)
            22 -> (target as StreamProcessor).handle(argument as StreamEvent)
            23 -> {
                val ntpBuilder = target as NtpBuilder
                var context = argument as Context
                // Device-protected storage is readable before the user first unlocks the device,
                // so the cached time is available during direct boot. If the call returns null,
                // the original context is used.
                val targetContext = context.createDeviceProtectedStorageContext()
                if (targetContext != null) {
                    context = targetContext
                }
                val hosts = listOf(
                    NtpHost.NTP_0,
                    NtpHost.NTP_1,
                    NtpHost.NTP_2,
                    NtpHost.NTP_3)
                val hostAddresses = hosts.map { it.host }
                // 30 minutes is 1,800,000 ms and 5 minutes is 300,000 ms. Both go to the service
                // together with the host list and the request and response limits from NtpConfig.
                val timeoutInMillis = TimeUnit.MINUTES.toMillis(30.toLong())
                val cacheExpirationInMillis = TimeUnit.MINUTES.toMillis(5.toLong())
                val dispatcher = NtpDispatcher(ntpBuilder.logger, 0)
                val requestTimeoutMs = NtpConfig.REQUEST_TIMEOUT_MS
                val maxResponseTimeMs = NtpConfig.MAX_RESPONSE_TIME_MS
                val clock = ClockLocal(4)
                val preferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", 0)
                val cachedTimeStore = PreferenceCache(preferences, 1)
                val latestRequestProvider = NtpSupport()
                // The same clock instance feeds the syncer, the cache, the service and the
                // scheduler.
                val syncer = NtpSyncer(clock, latestRequestProvider, NtpSupport())
                val experimentalCache = AnnouncementsDataSourceFactory(cachedTimeStore, clock)
                val service = NtpService(syncer,
                    clock,
                    experimentalCache,
                    dispatcher,
                    hostAddresses,
                    requestTimeoutMs,
                    cacheExpirationInMillis,
                    timeoutInMillis,
                    maxResponseTimeMs)
                val result = NtpScheduler(service, clock)

                // An IllegalStateException from the first sync is logged at ERROR and setup
                // continues, so the builder still gets the scheduler as its clock and time
                // provider. Any other exception propagates and leaves both builder fields unset.
                try {
                    service.sync()
                } catch (e: IllegalStateException) {
                    SdkLoggers.log(ntpBuilder.logger,
                        LogLevel.ERROR,
                        LogAudience.MAINTAINER,
                        NtpError.SYNC_FAILED,
                        e,
                        false,
                        48)
                }
                ntpBuilder.timeProvider = NtpSyncer(result)
                ntpBuilder.ntpClock = result
            }
            24 -> {
                val feature = target as MetricsFeature
                val configuration = argument as CoreConfiguration
                val rumFeature = feature.getFeature("rum")
                // Without a registered rum feature, no configuration event is sent.
                if (rumFeature != null) {
                    val batchSettings = configuration.batchSettings
                    rumFeature.sendEvent(ConfigurationEvent(configuration.crashReportsEnabled,
                        batchSettings.batchSize.valueMs,
                        batchSettings.uploadFrequency.valueMs,
                        false))
                }
            }
            25 -> {
                val state = target as DialogState
                val command = argument as Runnable
                // Uses the same run-then-schedule pattern as kind 4, with target and argument in
                // swapped roles.
                try {
                    command.run()
                } finally {
                    state.scheduleNext()
                }
            }
            26 -> SparseRegistryCleaner.release(target as SparseRegistryHolder, argument as LongSparseArray<*>)
            27 -> {
                // currentState is read anew for each dispatcher, in list order.
                val listenersList = target as List<ValueDispatcher>
                val tracker = argument as StateTracker
                for (listener in listenersList) {
                    listener.onValueChanged(tracker.currentState)
                }
            }
            28 -> {
                val worker = target as WorkerRunner
                val resultWrapper = argument as ForegroundFuture
                // A cancelled worker cancels the foreground future. Otherwise the future is
                // chained to the worker's getForegroundInfoAsync result.
                if (worker.future.value is CancelledState) {
                    resultWrapper.cancel(true)
                } else {
                    resultWrapper.setFuture(worker.listenableWorker.getForegroundInfoAsync())
                }
            }
            else -> {
                val owner = target as ReportingOwner
                val activity = argument as Activity
                val logger = owner.internalLogger()
                try {
                    // When no monitor is found, no view is stopped. A failure while stopping is
                    // logged for maintainers and telemetry instead of propagating.
                    val viewMonitor = owner.withSdkCore(MonitorLookup.RUM_MONITOR) as ViewMonitor?
                    viewMonitor?.stopView(emptyMap(), activity)
                } catch (e: Exception) {
                    SdkLoggers.logToTargets(logger,
                        LogLevel.ERROR,
                        listOf(LogAudience.MAINTAINER, LogAudience.TELEMETRY),
                        ViewTrackingMessages.STOP_VIEW_ERROR,
                        e,
                        48)
                }
            }
        }
    }
}
