/*
 * Each instance keeps two untyped slots, primary and secondary, and the constructor used decides
 * what goes in them; every method casts the slots to the collaborators it expects, so an instance
 * can only serve the methods that match how it was built. The suspend fetch methods call a remote
 * API held in primary and turn thrown exceptions, unsuccessful responses and null bodies into
 * DataResult.Error(GenericError), then map nullable DTO fields to empty strings, defaults or empty
 * lists. The media listener overrides translate a window and period through getEventParameters
 * before posting a task on the MediaSourceList handler. For closed captions, createTracks must
 * fill the output array before consume can pass data on. Other members keep reference counts on
 * write locks, hold one request manager per lifecycle, track an operation's state and future, and
 * retry trigger URI registration with a doubling delay.
 */
package app.helpers

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.util.SparseIntArray
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentManager
import app.api.ApiClient
import app.assignment.AssignmentSubmission
import com.google.android.gms.common.GoogleApiAvailabilityLight as ApiAvailability
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.cache.ContextHolder
import app.cache.WriteLock
import app.cache.WriteLockPool
import com.google.android.gms.common.internal.Preconditions
import app.classroom.StreamDetails
import app.classroom.StreamList
import app.classroom.StreamWard
import app.classroom.TranslatedPost
import androidx.collection.ArrayMap as CompactArrayMap
import androidx.work.impl.utils.futures.SettableFuture as SettableResult
import app.core.base.DataResult
import app.core.base.DataResultSuccess
import app.core.base.DataResultViewModel
import app.core.base.GenericError
import app.core.result.Outcome
import app.locales.LocaleRepository
import app.data.StreamsRemoteSource
import app.data.ValueMap
import app.serialization.isFailure
import app.dining.DiningApi
import androidx.media3.exoplayer.drm.DrmSessionEventListener as DrmEventListener
import app.elements.Attributes
import app.elements.Config as Config2
import app.elements.ElementAttributes
import app.elements.ElementChoices
import app.elements.ElementData
import app.elements.Form
import app.elements.FormData
import app.elements.FormElement
import app.elements.FormsList
import app.elements.Included
import app.elements.IncludedAttributes
import app.elements.Links
import app.elements.Owner as Owner2
import app.elements.Relationships
import app.elements.SectionElements
import com.bumptech.glide.load.engine.Resource
import app.engine.SourceGenerator
import app.util.BooleanUtils
import app.assignments.ResponseMapper
import com.branelor.rooms.forms.provider.repository.remote.api.RoomsFormsApi as FormsApi
import app.hosts.ChildRequestManagerTree
import app.hosts.MediaSourceList
import app.iid.MessengerCompat
import provider.InstanceProvider as Provider
import androidx.lifecycle.Lifecycle as HostLifecycle
import androidx.lifecycle.MutableLiveData as StateLiveData
import app.liveFeed.LiveFeedImage
import app.liveFeed.LiveFeedItem
import app.liveFeed.LiveFeedList
import app.livefeed.api.LiveFeedApi
import com.bumptech.glide.load.Options
import app.load.ResourceEncoder
import app.locale.GetCurrentLocaleUseCase
import app.media.LoadEventTask
import app.media.MediaSourceHolder
import androidx.media3.common.Format
import androidx.media3.common.Format.Builder as FormatBuilder
import androidx.media3.extractor.CeaUtil as CaptionUtil
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.TrackOutput
import app.media.source.LoadErrorTask
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import androidx.media3.exoplayer.source.MediaSourceEventListener
import app.media.source.SourceEventTask
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.HandlerWrapper
import androidx.media3.common.util.ParsableByteArray
import app.members.MemberRepository
import app.menus.Disclaimer
import app.menus.Menu as Menu2
import app.menus.Menus
import com.bumptech.glide.load.model.ModelLoader.LoadData
import app.model.WorkerComponent
import app.modules.ApplicationModule
import app.core.network.toDataResult
import app.repository.InformationRepository
import app.requests.LifecycleAdapter
import app.requests.LifecycleRemovalListener
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import app.school.SchoolFlowProvider as GetCurrentSectionUseCase
import app.school.DefaultSchoolStore as GetDefaultSchoolIdUseCase
import app.schools.sync.SchoolsRepository as SchoolRepository
import app.submission.SubmissionApi
import com.bumptech.glide.util.Preconditions as Checks
import com.bumptech.glide.util.Util as ThreadChecks
import app.utils.ContextService
import app.utils.ServiceDependency
import app.utils.StringUtils
import androidx.work.Operation
import androidx.work.Operation.State.FAILURE as OperationFailure
import androidx.work.Operation.State.SUCCESS as OperationSuccess
import androidx.work.Operation.State as OperationState
import androidx.lifecycle.LiveData
import com.google.common.util.concurrent.ListenableFuture
import com.branelor.rooms.streams.provider.repository.remote.api.models.StreamIdsRequestBody
import com.branelor.rooms.streams.provider.repository.remote.api.models.TranslatePostRequestDTO
import com.branelor.submit.assignment.provider.repository.remote.api.models.UpdateSubmissionContentDTO
import com.bumptech.glide.load.data.DataFetcher.DataCallback as d_2
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.n_2
import java.io.File
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import rooms.streams.mapper.StreamMapper
import rooms.streams.mapper.StreamsApi

class RemoteDataMapper : ResourceEncoder, Provider, B_2, Operation, MediaSourceEventListener, DrmEventListener, d_2<Any?> {

    /**
     * First slot; its type depends on the constructor (an API, a use case, a map, a LiveData, a
     * MediaSourceHolder, a LoadData and so on). Methods cast it unchecked, so calling a method on
     * an instance built for another purpose throws ClassCastException, and the no-argument
     * constructor leaves it null.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, cast unchecked by each method just like primary; it holds the partner object
     * such as a repository, a pool, a future, a SourceGenerator or the TrackOutput array.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Takes secondary before primary, the reverse of the three-argument form, so a caller must
     * keep the argument order straight or the slots are swapped.
     */
    constructor(secondary: Any?, primary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same two slots as the constructor above, but primary comes first here.
     */
    constructor(primary: Any?, secondary: Any?, marker: Boolean) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Wraps a binder in exactly one of two messenger types according to its interface descriptor
     * and leaves the other slot null, so users must check which slot is set. Reading the
     * descriptor can itself throw RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        val interfaceDescriptor = binder.interfaceDescriptor
        // A plain platform Messenger goes into primary.
        if (interfaceDescriptor == "android.os.IMessenger") {
            primary = Messenger(binder)
            secondary = null
        } else {
            // Any descriptor other than the two accepted ones is logged and rejected with
            // RemoteException, so no half-built instance escapes.
            if (interfaceDescriptor != "com.google.android.gms.iid.IMessengerCompat") {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
                throw RemoteException()
            }
            secondary = MessengerCompat(binder)
            primary = null
        }
    }

    /**
     * Sets up the availability cache used by getClientAvailability: an empty SparseIntArray keyed
     * by minimum APK version, plus the availability checker, which must not be null.
     */
    constructor(availability: ApiAvailability) {
        primary = SparseIntArray()
        Preconditions.checkNotNull(availability)
        secondary = availability
    }

    constructor(getDefaultSchoolId: GetDefaultSchoolIdUseCase, repository: SchoolRepository) {
        primary = getDefaultSchoolId
        secondary = repository
    }

    constructor(getCurrentLocaleUseCase: GetCurrentLocaleUseCase, repository: LocaleRepository) {
        primary = getCurrentLocaleUseCase
        secondary = repository
    }

    constructor(repository: InformationRepository, getCurrentSectionUseCase: GetCurrentSectionUseCase) {
        primary = repository
        secondary = getCurrentSectionUseCase
    }

    /**
     * Builds internal containers chosen by variant: 10 gives an atomic reference and an empty
     * ArrayMap, 19 gives an operation state holder, and any other value gives the HashMap and
     * WriteLockPool that release and getOrCreate cast primary and secondary to.
     */
    constructor(variant: Int) {
        when (variant) {
            10 -> {
                primary = AtomicReference<Any?>()
                secondary = CompactArrayMap<Any?, Any?>(0)
            }
            19 -> {
                primary = StateLiveData<OperationState>()
                secondary = SettableResult.create<OperationSuccess>()
                // The state is set as soon as the holders exist, so observers of getState see
                // IN_PROGRESS before any outcome; the future stays unset until markState gets
                // SUCCESS or FAILURE.
                markState(Operation.IN_PROGRESS)
            }
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = WriteLockPool(0)
            }
        }
    }

    constructor(api: DiningApi, mapper: UiHelpers) {
        primary = api
        secondary = mapper
    }

    /**
     * Keeps the caption formats and allocates one TrackOutput slot per format; the slots stay null
     * until createTracks fills them, and consume needs them filled.
     */
    constructor(list: List<*>) {
        primary = list
        secondary = arrayOfNulls<TrackOutput>(list.size)
    }

    constructor()

    /**
     * Requests the given stream ids for an owner. Every fetch method here shares three failure
     * paths: a thrown exception, a non-successful HTTP response and a null body each give
     * DataResult.Error(GenericError), so callers never see the cause.
     */
    suspend fun fetchStreamIds(ownerId: String, ownerType: String, streamIds: List<String>): DataResultViewModel<Any> {
        val response = try {
            val requestBody = StreamIdsRequestBody(streamIds, ownerId)
            (primary as StreamsApi).getStreamIds(requestBody, ownerType)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val body = response.body() ?: return DataResult.Error(GenericError)
        // The raw body is returned unmapped.
        return DataResult.Success(body)
    }

    /**
     * Forwards the format change only when getEventParameters can map the period; unknown periods
     * are dropped silently.
     */
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            ((secondary as MediaSourceList).eventHandler as HandlerWrapper).post(
                SourceEventTask(this, eventParameters, mediaLoadData, 13)
            )
        }
    }

    override fun getState(): LiveData<OperationState> = primary as StateLiveData<OperationState>

    override fun getResult(): ListenableFuture<OperationSuccess> = secondary as SettableResult<OperationSuccess>

    /**
     * LiveData.postValue hands the state to the main thread later, so a reader on another thread
     * may still see the old value for a moment. The future completes only on SUCCESS (with that
     * state) or on FAILURE (with its throwable); any other state, such as IN_PROGRESS, only
     * updates the LiveData.
     */
    fun markState(state: OperationState) {
        (primary as StateLiveData<OperationState>).postValue(state)
        val isSuccess = state is OperationSuccess
        val future = secondary as SettableResult<OperationSuccess>
        if (isSuccess) {
            future.set(state as OperationSuccess)
        } else if (state is OperationFailure) {
            future.setException(state.throwable)
        }
    }

    /**
     * Sorts a failed trigger registration into one of three outcomes: retry later without delay,
     * retry with a doubling backoff, or drop the URI. It must run on the manager's worker thread,
     * which checkOnWorkerThread asserts, and it clears registrationInProgress first so that
     * another registration can start.
     */
    fun onTriggerRegistrationFailed(throwable: Throwable) {
        val manager = secondary as TriggerUriManager
        manager.checkOnWorkerThread()
        manager.registrationInProgress = false
        val service = manager.service as MeasurementService
        val errorType: Int
        // With the flag off, or with a null message, every failure is type 2, the backoff path.
        // With the flag on, backgroundRestricted is reset first and then set again only for a type
        // 1 message that mentions Background.
        if (service.config.isEnabled(null, Flags.TRIGGER_ERROR_TYPES)) {
            val message = throwable.message
            manager.backgroundRestricted = false
            if (message != null) {
                if (throwable is IllegalStateException || message.contains("garbage collected")
                    || throwable.javaClass.simpleName == "ServiceUnavailableException"
                ) {
                    if (message.contains("Background")) {
                        manager.backgroundRestricted = true
                    }
                    errorType = 1
                } else if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    errorType = 3
                } else {
                    errorType = 2
                }
            } else {
                errorType = 2
            }
        } else {
            errorType = 2
        }
        // Shifts types 1, 2 and 3 to indexes 0, 1 and 2, so index 0 is the retriable path below,
        // index 1 the backoff and index 2 the drop.
        val errorIndex = errorType - 1
        val triggerUri = primary as TriggerUri
        if (errorIndex != 0) {
            if (errorIndex != 1) {
                // Drop path: log an error, record the URI's timestamp so it is treated as handled,
                // reset the delay and move on to the next pending URI.
                if (errorIndex == 2) {
                    val logger = manager.logger()
                    val appId = Logger.redact(service.identity().appId())
                    logger.errorLog.logPair(appId, throwable, "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                    saveTriggerUriTimestamp()
                    manager.retryDelaySeconds = 1
                    manager.registerNextTrigger()
                }
                return
            }
            // Backoff path: the URI is queued again whether or not a retry gets scheduled.
            manager.pendingTriggerUris().add(triggerUri)
            // Once the delay grows past the configured maximum, it resets to 1 and no retry is
            // scheduled now; the URI waits in the pending list for the next attempt.
            if (manager.retryDelaySeconds > (Flags.MAX_TRIGGER_RETRY_DELAY.get(null) as Int)) {
                manager.retryDelaySeconds = 1
                val logger = manager.logger()
                val appId = Logger.redact(service.identity().appId())
                val error = Logger.redact(throwable.toString())
                logger.warnLog.logPair(appId, error, "registerTriggerAsync failed. May try later. App ID, throwable")
                return
            }
            val logger = manager.logger()
            val appId = Logger.redact(service.identity().appId())
            val delay = Logger.redact(manager.retryDelaySeconds.toString())
            val error = Logger.redact(throwable.toString())
            logger.warnLog.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, error)
            val delaySeconds = manager.retryDelaySeconds
            // The retry task is created once and reused for later retries.
            if (manager.retryTask == null) {
                manager.retryTask = RetryTask(manager, service, 1)
            }
            // Schedules in milliseconds and then doubles the delay: starting at 1 the retries come
            // after 1000, 2000 and 4000 ms while the delay goes 1, 2, 4, 8 until it passes the
            // maximum.
            manager.retryTask!!.schedule(delaySeconds * 1000L)
            manager.retryDelaySeconds = manager.retryDelaySeconds shl 1
            return
        }
        // Retriable path (index 0): the URI goes back in the pending list and the delay resets to
        // 1, but no task is scheduled here.
        val logger = manager.logger()
        val appId = Logger.redact(service.identity().appId())
        val error = Logger.redact(throwable.toString())
        logger.warnLog.logPair(appId, error, "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable")
        manager.retryDelaySeconds = 1
        manager.pendingTriggerUris().add(triggerUri)
    }

    /**
     * Drops one reference to the write lock for safeKey and unlocks it. The key must be present
     * with at least one interested thread, or this throws. When the count reaches zero the entry
     * is removed and the lock object is returned to the pool for reuse.
     */
    fun release(safeKey: String) {
        // The map and counts change only while holding this object's monitor, so acquire and
        // release on other threads see consistent counts.
        val writeLock = synchronized(this) {
            val locks = primary as HashMap<String, WriteLock>
            val found = locks[safeKey]
            Checks.checkNotNull(found, "Argument must not be null")
            val lock = found!!
            val held = lock.interestedThreads
            if (held < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + lock.interestedThreads
                )
            }
            lock.interestedThreads = held - 1
            if (lock.interestedThreads == 0) {
                val removed = locks.remove(safeKey)
                // Guards the map invariant that each key maps to the very lock whose count was
                // just decremented.
                if (removed != lock) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val pool = secondary as WriteLockPool
                synchronized(pool.queue) {
                    // The pool keeps at most 10 spare locks; extra ones are left for the garbage
                    // collector.
                    if (pool.queue.size < 10) {
                        pool.queue.offer(removed)
                    }
                }
            }
            lock
        }
        // The unlock happens after the monitor is left, so the map's monitor is not held while
        // unlocking.
        writeLock.lock.unlock()
    }

    /**
     * Fetches one stream with its class and ward; a missing class name or ward becomes empty
     * strings, so the result always has a StreamWard.
     */
    suspend fun fetchStreamDetails(ownerType: String, streamId: String): DataResultViewModel<StreamDetails> {
        val response = try {
            (primary as StreamsApi).getStreamDetails(streamId, ownerType)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val body = response.body() ?: return DataResult.Error(GenericError)
        val stream = StreamMapper.toStreamItem(body.stream, false)
        val ward = body.ward
        val details = StreamDetails(
            stream = stream,
            className = body.className ?: "",
            ward = StreamWard(
                userId = ward?.userId ?: "",
                firstName = ward?.firstName ?: "",
                lastName = ward?.lastName ?: ""
            )
        )
        return DataResult.Success(details)
    }

    /**
     * Sends the submission's content and attachments keyed by its id. Success carries only a
     * placeholder object, since the response body is not read.
     */
    suspend fun updateSubmission(assignmentSubmission: AssignmentSubmission): DataResultViewModel<Any> {
        val response = try {
            val submissionId = assignmentSubmission.id
            val requestBody = UpdateSubmissionContentDTO(
                assignmentSubmission.id,
                assignmentSubmission.content,
                assignmentSubmission.attachments
            )
            (primary as SubmissionApi).updateContent(submissionId, requestBody)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        return DataResult.Success(Any())
    }

    /**
     * toList is cast to a list of app.elements.Answers before mapping; the cast sits inside the
     * try, so any failure there also ends as GenericError.
     */
    suspend fun submitAnswers(formId: String, body: String, toList: ArrayList<Any?>): DataResultViewModel<Any> {
        val response = try {
            val requestBody = ResponseMapper.toFormSubmitAnswers(formId, body, toList as ArrayList<app.elements.Answers>)
            (primary as FormsApi).submitForm(formId, requestBody)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val responseBody = response.body() ?: return DataResult.Error(GenericError)
        return DataResult.Success(responseBody)
    }

    /**
     * The returned post keeps the caller's postType rather than a value from the response; missing
     * id, title or content become empty strings.
     */
    suspend fun translateStream(streamId: String, postType: String, toLanguage: String, ownerType: String): DataResultViewModel<TranslatedPost> {
        val response = try {
            val requestBody = TranslatePostRequestDTO(streamId, toLanguage)
            (primary as StreamsApi).translateStream(streamId, requestBody, ownerType)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val responseBody = response.body() ?: return DataResult.Error(GenericError)
        return DataResult.Success(
            TranslatedPost(
                postId = responseBody.streamId ?: "",
                title = responseBody.title ?: "",
                content = responseBody.content ?: "",
                type = postType
            )
        )
    }

    /**
     * Returns a cached availability code per minimum APK version and calls the availability
     * service only when the cache cannot answer.
     */
    fun getClientAvailability(context: Context, client: ApiClient): Int {
        Preconditions.checkNotNull(context)
        Preconditions.checkNotNull(client)
        val minApkVersion = client.getMinApkVersion()
        val cache = primary as SparseIntArray
        // -1 is the "not cached" marker, so a stored -1 would also be treated as missing.
        var result = cache.get(minApkVersion, -1)
        if (result == -1) {
            result = 0
            var i = 0
            while (true) {
                if (i >= cache.size()) {
                    result = -1
                    break
                }
                val key = cache.keyAt(i)
                // A 0 recorded for any higher minimum version is reused for this lower one without
                // a service call; for example, with {200: 0} cached, asking for 150 gives 0.
                if (key > minApkVersion && cache.get(key) == 0) {
                    break
                }
                i++
            }
            if (result == -1) {
                // Nothing usable is cached, so the service is asked; its answer is then cached,
                // and a result of 0 can serve later lower versions.
                result = (secondary as ApiAvailability).isGooglePlayServicesAvailable(context, minApkVersion)
            }
            cache.put(minApkVersion, result)
            return result
        }
        return result
    }

    /**
     * Records this trigger URI's source and timestamp, then rewrites the whole stored map as two
     * parallel arrays in a Bundle. For example, entries {3: 100, 7: 250} are stored as uriSources
     * [3, 7] and uriTimestamps [100, 250], each index pairing a source with its time.
     */
    fun saveTriggerUriTimestamp() {
        val component: WorkerComponent = secondary as TriggerUriManager
        val timestamps = component.preferences().getUriTimestamps()
        val triggerUri = primary as TriggerUri
        timestamps.put(triggerUri.source, triggerUri.timestamp)
        val preferences = component.preferences()
        val sources = IntArray(timestamps.size())
        val times = LongArray(timestamps.size())
        for (i in 0 until timestamps.size()) {
            sources[i] = timestamps.keyAt(i)
            // The values are cast to Long, so every stored timestamp must be a Long or this
            // throws.
            times[i] = timestamps.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", times)
        preferences.triggerUriStore.set(bundle)
    }

    /**
     * Builds a new ContextService on each call from the module's context and whatever the wrapped
     * provider returns; nothing is cached.
     */
    override fun get(): Any {
        val context = ((primary as ApplicationModule).contextHolder as ContextHolder).context
        val dependency = (secondary as Provider).get()
        return ContextService(context, dependency as ServiceDependency)
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            ((secondary as MediaSourceList).eventHandler as HandlerWrapper).post(
                LoadEventTask(this, eventParameters, loadEventInfo, mediaLoadData, 2)
            )
        }
    }

    /**
     * Reports the failure only if this load is still the generator's current one (same object); a
     * stale load that was replaced fails silently.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = secondary as SourceGenerator
        val loadData = primary as LoadData<*>
        val inProgress = generator.loadDataInProgress
        if (inProgress != null && inProgress === loadData) {
            val callback = generator.callback
            val originalKey = generator.originalKey
            val fetcher = loadData.fetcher
            callback.onDataFetcherFailed(originalKey, e, fetcher, fetcher.dataSource)
        }
    }

    /**
     * Unwraps the bitmap from the BitmapDrawable resource, wraps it with the bitmap pool held in
     * primary, and delegates the file write and its success flag to the BitmapEncoder.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val resource = data as Resource<*>
        val bitmapResource = BitmapResource((resource.get() as BitmapDrawable).bitmap, primary as BitmapPool)
        return (secondary as BitmapEncoder).encode(bitmapResource, file, options)
    }

    /**
     * Needs 9 bytes for two 4-byte ints and one byte; a shorter buffer is skipped without reading.
     * The check passes the TrackOutput array, which createTracks must already have filled.
     */
    fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray) {
        if (seiBuffer.bytesLeft() < 9) {
            return
        }
        val userDataStartCode = seiBuffer.readInt()
        val userDataIdentifier = seiBuffer.readInt()
        val userDataTypeCode = seiBuffer.readUnsignedByte()
        // Only user data carrying GA94 closed captions is passed on.
        if (userDataStartCode == 434 && userDataIdentifier == 1195456820 && userDataTypeCode == 3) {
            CaptionUtil.consume(presentationTimeUs, seiBuffer, secondary as Array<TrackOutput>)
        }
    }

    /**
     * Copy-on-write put: the map in primary is duplicated and the key held in secondary is set on
     * the copy, so repeated calls never change the original.
     */
    override fun f(value: n_2): ValueMap {
        val copy = (primary as ValueMap).duplicate()
        copy.put(secondary as String, value)
        return copy
    }

    /**
     * Ignored unless this load is still the one in progress. Non-null data whose source the
     * caching strategy accepts is stored on the generator and the work is rescheduled to write it
     * to cache; anything else, including null data, goes straight to the callback.
     */
    override fun onDataReady(data: Any?) {
        val generator = secondary as SourceGenerator
        val loadData = primary as LoadData<*>
        val inProgress = generator.loadDataInProgress
        if (inProgress != null && inProgress === loadData) {
            val cachingStrategy = generator.helper.cachingStrategy
            if (data != null && cachingStrategy.isDataCacheable(loadData.fetcher.dataSource)) {
                generator.dataToCache = data
                generator.callback.reschedule(2)
            } else {
                val callback = generator.callback
                val sourceKey = loadData.sourceKey
                val fetcher = loadData.fetcher
                callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.dataSource, generator.originalKey)
            }
        }
    }

    /**
     * Creates one output track per stored format, each with a freshly generated id, and stores it
     * in the slot array used by consume. Any format whose MIME type is not CEA-608 or CEA-708
     * throws IllegalArgumentException, leaving earlier slots filled and later ones null.
     */
    fun createTracks(extractorOutput: ExtractorOutput, idGenerator: TrackIdGenerator) {
        val outputs = secondary as Array<TrackOutput?>
        for (i in outputs.indices) {
            idGenerator.generateNewId()
            val output = extractorOutput.track(idGenerator.trackId, 3)
            val channelFormat = (primary as List<*>)[i] as Format
            val channelMimeType = channelFormat.sampleMimeType
            val isCaption = "application/cea-608" == channelMimeType || "application/cea-708" == channelMimeType
            Assertions.checkArgument(isCaption, "Invalid closed caption MIME type provided: " + channelMimeType)
            // Only MIME type, selection flags, language, accessibility channel and initialization
            // data are copied; the id comes from the generator, not from the source format.
            val builder = FormatBuilder()
            builder.setId(idGenerator.formatId)
            builder.setSampleMimeType(channelMimeType)
            builder.setSelectionFlags(channelFormat.selectionFlags)
            builder.setLanguage(channelFormat.language)
            builder.setAccessibilityChannel(channelFormat.accessibilityChannel)
            builder.setInitializationData(channelFormat.initializationData)
            output.format(builder.build())
            outputs[i] = output
        }
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            ((secondary as MediaSourceList).eventHandler as HandlerWrapper).post(
                LoadEventTask(this, eventParameters, loadEventInfo, mediaLoadData, 0)
            )
        }
    }

    /**
     * When StringUtils.hasText rejects after, null is sent as the cursor instead of the text; the
     * body is mapped by StreamMapper.
     */
    suspend fun fetchStreamsPage(limit: Int, ownerId: String, ownerType: String, after: String): DataResultViewModel<StreamList> {
        val response = try {
            val cursor = if (!StringUtils.hasText(after)) null else after
            (primary as StreamsApi).getStreamsPage(ownerId, cursor, limit, ownerType)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val body = response.body() ?: return DataResult.Error(GenericError)
        return DataResult.Success(StreamMapper.toStreamPage(body))
    }

    /**
     * Fills the same argument positions that fetchMenuList fills with owner, owner type, page and
     * page size, using a null owner type and 1 for both others, and keeps only the disclaimer from
     * the response meta.
     */
    suspend fun fetchMenus(locationId: Long): DataResultViewModel<Disclaimer> {
        val response = try {
            (primary as DiningApi).getMenus(locationId, null, 1, 1)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val body = response.body() ?: return DataResult.Error(GenericError)
        return DataResult.Success(UiHelpers.mapDisclaimer(body.meta))
    }

    override fun getEncodeStrategy(options: Options): Int {
        return 2
    }

    /**
     * Maps an event from a child source into playlist terms. A null period id passes through as
     * null with only the window shifted. A non-null id must match an active period by window
     * sequence number, or null is returned and the caller drops the event. For example, window 2
     * in a child whose first window index is 3 becomes window 5.
     */
    fun getEventParameters(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        val holder = primary as MediaSourceHolder
        var childMediaPeriodId: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            for (i in 0 until holder.activeMediaPeriodIds.size) {
                if ((holder.activeMediaPeriodIds[i] as MediaPeriodId).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    // The period uid is wrapped with the holder's uid, so periods from different
                    // children stay distinct.
                    childMediaPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid))
                    break
                }
            }
            if (childMediaPeriodId == null) {
                return null
            }
        }
        return Pair.create(windowIndex + holder.firstWindowIndexInChild, childMediaPeriodId)
    }

    suspend fun fetchFormsList(
        ownerType: String,
        ownerId: String,
        after: String
    ): DataResultViewModel<FormsList> {
        val response = try {
            (primary as FormsApi).getFormsList(ownerType, after, ownerId)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val responseBody = response.body() ?: return DataResult.Error(GenericError)
        // A null form list becomes empty; every missing nested field becomes an empty string or an
        // empty class id list, so the UI never sees nulls.
        val forms = responseBody.forms?.map { formDTO ->
            Form(
                id = formDTO.id ?: "",
                responseStatus = formDTO.responseStatus ?: "",
                attributes = Attributes(
                    name = formDTO.attributes?.name ?: "",
                    classIds = formDTO.attributes?.roomClassesIds ?: emptyList(),
                    closeDate = formDTO.attributes?.closeDate ?: "",
                    createdAt = formDTO.attributes?.createdAt ?: "",
                    description = formDTO.attributes?.description ?: "",
                    mimeGroup = formDTO.attributes?.mimeGroup ?: "",
                    mimeType = formDTO.attributes?.mimeType ?: "",
                    owner = Owner2(
                        avatarUrl = formDTO.attributes?.owner?.avatarUrl ?: "",
                        email = formDTO.attributes?.owner?.email ?: "",
                        fullName = formDTO.attributes?.owner?.fullName ?: "",
                        userId = formDTO.attributes?.owner?.userId ?: ""
                    ),
                    publishDate = formDTO.attributes?.publishDate ?: "",
                    status = formDTO.attributes?.status ?: "",
                    url = formDTO.attributes?.url ?: ""
                ),
                seenAt = formDTO.seenAt ?: ""
            )
        } ?: emptyList()

        val result = FormsList(
            forms = forms,
            nextPageToken = responseBody.nextPageToken ?: "",
            previousPageToken = responseBody.previousPageToken ?: "",
            totalPages = StringUtils.toInt(responseBody.pageInfo?.totalPages ?: 1),
            totalItems = StringUtils.toInt(responseBody.pageInfo?.totalItems ?: 1)
        )
        return DataResult.Success(result)
    }

    suspend fun fetchFormElement(formId: String): DataResultViewModel<FormElement> {
        val response = try {
            (primary as FormsApi).getFormElement(formId)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val responseBody = response.body() ?: return DataResult.Error(GenericError)
        val formElement = FormElement(
            formID = responseBody.formID ?: "",
            data = responseBody.data?.map { dataDTO ->
                FormData(
                    id = dataDTO.id ?: "",
                    type = dataDTO.type ?: "",
                    elementAttr = ElementAttributes(
                        title = dataDTO.elementAttr?.title ?: "",
                        position = StringUtils.toLong(dataDTO.elementAttr?.position),
                        config = Config2(
                            characterNoLimit = StringUtils.toInt(dataDTO.elementAttr?.config?.characterNoLimit),
                            dateTimeType = dataDTO.elementAttr?.config?.dateTimeType ?: "",
                            description = dataDTO.elementAttr?.config?.description ?: "",
                            dropdown = BooleanUtils.orFalse(dataDTO.elementAttr?.config?.dropdown),
                            leftLabel = dataDTO.elementAttr?.config?.leftLabel ?: "",
                            questionQuantity = StringUtils.toInt(dataDTO.elementAttr?.config?.questionQuantity),
                            requiredAnswer = BooleanUtils.orFalse(dataDTO.elementAttr?.config?.requiredAnswer),
                            rightLabel = dataDTO.elementAttr?.config?.rightLabel ?: "",
                            upperBound = StringUtils.toInt(dataDTO.elementAttr?.config?.upperBound)
                        ),
                        titleEditedWithAnswers = BooleanUtils.orFalse(dataDTO.elementAttr?.titleEditedWithAnswers),
                        elementType = dataDTO.elementAttr?.elementType ?: ""
                    ),
                    relationships = Relationships(
                        elementsChoices = ElementChoices(
                            data = dataDTO.relationshipsDTO?.elementChoicesDTO?.data?.associate {
                                (it.id ?: "") to ElementData(
                                    id = it.id ?: "",
                                    type = it.type ?: ""
                                )
                            } ?: mapOf(),
                            links = Links(
                                related = dataDTO.relationshipsDTO?.elementChoicesDTO?.links?.related ?: ""
                            )
                        ),
                        form = ElementData(
                            id = dataDTO.relationshipsDTO?.form?.id ?: "",
                            type = dataDTO.relationshipsDTO?.form?.type ?: ""
                        ),
                        sectionElements = SectionElements(
                            links = Links(
                                related = dataDTO.relationshipsDTO?.sectionElementsDTO?.linksDTO?.related ?: ""
                            )
                        )
                    )
                )
            } ?: emptyList(),
            included = responseBody.included?.associate {
                (it.id ?: "") to Included(
                    id = it.id ?: "",
                    type = it.type ?: "",
                    attributes = IncludedAttributes(
                        title = it.attributes?.title ?: "",
                        position = StringUtils.toInt(it.attributes?.position)
                    )
                )
            } ?: mapOf()
        )
        return DataResult.Success(formElement)
    }

    suspend fun fetchLiveFeed(limit: Int, size: Int, userId: Long, upToId: Long?): DataResultViewModel<LiveFeedList> {
        val response = try {
            (primary as LiveFeedApi).getLiveFeed(userId, upToId, limit, size, 10)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val responseBody = response.body() ?: return DataResult.Error(GenericError)
        val liveFeed = responseBody.liveFeed?.map { liveFeedResponse ->
            val images = ArrayList<LiveFeedImage>()
            // map is used only to fill images; missing sizes default to 400 by 400 and a null
            // image list gives an item with no images.
            liveFeedResponse.liveFeedImages?.map { imgResponse ->
                images.add(
                    LiveFeedImage(
                        id = StringUtils.toLong(imgResponse.id),
                        url = imgResponse.url ?: "",
                        altText = imgResponse.altText ?: "",
                        height = imgResponse.height ?: 400,
                        width = imgResponse.width ?: 400
                    )
                )
            }
            LiveFeedItem(
                id = StringUtils.toLong(liveFeedResponse.id),
                status = liveFeedResponse.status ?: "",
                author = liveFeedResponse.author ?: "",
                timeAgo = liveFeedResponse.timeAgo ?: "",
                avatar = liveFeedResponse.avatar ?: "",
                liveFeedImages = images
            )
        } ?: emptyList()

        return DataResult.Success(
            LiveFeedList(
                totalPages = AppDataHelper.lastPageNumber(responseBody.meta),
                liveFeed = liveFeed
            )
        )
    }

    suspend fun fetchMenuList(
        ownerId: Long,
        ownerType: Long?,
        page: Int?,
        pageSize: Int?
    ): DataResultViewModel<Menus> {
        val response = try {
            (primary as DiningApi).getMenus(ownerId, ownerType, page, pageSize)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val menuResponse = response.body() ?: return DataResult.Error(GenericError)
        // Menus whose name is null or does not parse as yyyy-MM-dd are left out by mapNotNull
        // instead of failing the whole page.
        val menus = menuResponse.menus?.mapNotNull { menuDTO ->
            menuDTO.name?.let { dateString ->
                val date = try {
                    LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                } catch (e: Exception) {
                    null
                }
                date?.let {
                    Menu2(
                        id = StringUtils.toLong(menuDTO.id),
                        breakfast = menuDTO.breakfast ?: "",
                        lunch = menuDTO.lunch ?: "",
                        dinner = menuDTO.dinner ?: "",
                        date = it
                    )
                }
            }
        } ?: emptyList()

        // Total pages and the disclaimer both come from the same meta block.
        val result = Menus(
            menus = menus,
            totalPages = AppDataHelper.lastPageNumber(menuResponse.meta),
            disclaimer = UiHelpers.mapDisclaimer(menuResponse.meta)
        )
        return DataResult.Success(result)
    }

    /**
     * Must run on the main thread. Returns the cached request manager for this lifecycle, or
     * creates one, stores it in the shared map and attaches a removal listener given the same map
     * and lifecycle. A new manager starts only when the parent is visible; otherwise it stays
     * unstarted until its lifecycle drives it.
     */
    fun getOrCreate(
        context: Context,
        glide: com.bumptech.glide.Glide,
        lifecycle: HostLifecycle,
        childFragmentManager: FragmentManager,
        isParentVisible: Boolean
    ): com.bumptech.glide.RequestManager {
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()
        val managers = primary as HashMap<HostLifecycle, com.bumptech.glide.RequestManager>
        var requestManager = managers[lifecycle]
        if (requestManager == null) {
            val glideLifecycle = LifecycleAdapter(lifecycle)
            val treeNode = ChildRequestManagerTree(managers, childFragmentManager)
            requestManager = com.bumptech.glide.RequestManager(glide, glideLifecycle, treeNode, context)
            managers[lifecycle] = requestManager
            glideLifecycle.addListener(LifecycleRemovalListener(managers, lifecycle))
            if (isParentVisible) {
                requestManager.onStart()
            }
        }
        return requestManager
    }

    suspend fun fetchForm(formId: String): DataResultViewModel<Any> {
        val response = try {
            (primary as FormsApi).getForm(formId)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val body = response.body() ?: return DataResult.Error(GenericError)
        return DataResult.Success(body)
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            ((secondary as MediaSourceList).eventHandler as HandlerWrapper).post(
                LoadErrorTask(this, eventParameters, loadEventInfo, mediaLoadData, error, wasCanceled, 1)
            )
        }
    }

    /**
     * Same cursor rule and mapping as fetchStreamsPage, but against the date-based endpoint.
     */
    suspend fun fetchStreamsForDate(limit: Int, ownerId: String, ownerType: String, after: String): DataResultViewModel<StreamList> {
        val response = try {
            val cursor = if (!StringUtils.hasText(after)) null else after
            (primary as StreamsApi).getStreamsForDate(ownerId, cursor, limit, ownerType)
        } catch (e: Exception) {
            return DataResult.Error(GenericError)
        }
        if (!response.isSuccessful) {
            return DataResult.Error(GenericError)
        }
        val body = response.body() ?: return DataResult.Error(GenericError)
        return DataResult.Success(StreamMapper.toStreamPage(body))
    }

    /**
     * Reads only the first current default from the flow; an unchanged id causes no write. apply
     * stores the new value asynchronously, so a read right after may still see the old id briefly.
     */
    suspend fun saveDefaultSchoolId(schoolId: Long) {
        val currentDefault = (primary as GetDefaultSchoolIdUseCase).observeDefaultSchoolId().first()
        if (schoolId == currentDefault) return

        (secondary as SchoolRepository).local.settings.preferences
            .edit().putLong("default_school_id", schoolId).apply()
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val eventParameters = getEventParameters(windowIndex, mediaPeriodId)
        if (eventParameters != null) {
            ((secondary as MediaSourceList).eventHandler as HandlerWrapper).post(
                LoadEventTask(this, eventParameters, loadEventInfo, mediaLoadData, 1)
            )
        }
    }

    /**
     * Uses the current section's id for the sync. Any failure becomes Outcome.Failure with no
     * detail; on success the payload is unwrapped from DataResultSuccess.
     */
    suspend fun syncStreamLatest(lastSeenAt: String, featured: Long?, pageSize: Int): Outcome<Any> {
        val section = (secondary as GetCurrentSectionUseCase).firstSchool() as school.Section
        val repository = primary as InformationRepository
        val result = (repository.remoteSource as StreamsRemoteSource).syncLatest(lastSeenAt, featured, section.id)
        if (result.isFailure()) {
            return Outcome.Failure()
        }
        return Outcome.Success((result as DataResultSuccess<*>).data)
    }

    suspend fun fetchUsersByIds(ownerType: String, userIds: ArrayList<String>): DataResultViewModel<Any> {
        // The flow emits exactly one value and first() takes it, so this equals one direct
        // repository call; the outcome is then converted by toDataResult.
        val outcome = flow {
            emit((primary as MemberRepository).fetchUsersByIds(ownerType, userIds))
        }.first()
        return outcome.toDataResult()
    }

    suspend fun setAppLocale(locale: Locale) {
        // Compares lowercase language tags, so a locale with tag en-US is checked as en-us against
        // the stored code; an equal code returns without changing application locales.
        val localeCode = locale.toLanguageTag().lowercase(Locale.ROOT)
        val currentLocale = (primary as GetCurrentLocaleUseCase).invoke()
        if (localeCode == currentLocale.code) return

        AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
        (primary as GetCurrentLocaleUseCase).currentLocale() // the settings' language row follows
    }

    /** The staff members a search finds (Success of app.staff.StaffDirectory) in the current section, of the role [roleId] or all. */
    suspend fun searchStaffMembers(query: String?, roleId: Long?, pageSize: Int): app.coroutines.LazyHolder {
        // Without a current Section, an empty holder is returned instead of a search; a null query
        // is sent as an empty string.
        val section = (secondary as GetCurrentSectionUseCase).firstSchool() as? school.Section ?: return app.coroutines.DefaultLazyHolder()
        val response = try {
            (primary as com.branelor.media.staff.provider.repository.remote.api.StaffApi).searchStaffMembers(section.id, query.orEmpty(), roleId, pageSize)
        } catch (e: Exception) {
            return app.coroutines.DefaultLazyHolder()
        }
        val body = response.body()
        // A failed request or a missing body gives the same empty holder as an exception, so
        // callers cannot tell the failure kinds apart.
        if (!response.isSuccessful || body == null) return app.coroutines.DefaultLazyHolder()
        return app.coroutines.Success(app.remote.mapper.RemoteDataMapper.toStaffDirectory(body))
    }
}
