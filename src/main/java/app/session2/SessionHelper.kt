/*
 * Bundles several unrelated helpers behind one class with four untyped slots (first to fourth),
 * where each constructor decides what the slots hold. The methods that belong to a constructor
 * cast the slots back to those types, so each method only works on an instance built by its
 * matching constructor. The helpers cover: a script operator registry and scope, a crash handler
 * that can be installed and removed, time zone and locale updates, a serialized message consumer,
 * SystemIdInfo queries, a property delegate, a session message queue, metadata loading, an
 * analytics wait, notification building, an attachment send icon and pager accessibility actions.
 * There is no shared state between helpers; state lives only in the slots of one instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.session2

import android.app.Notification
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import androidx.core.graphics.drawable.IconCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo as SystemIdRecord
import androidx.work.impl.model.WorkGenerationalId as GenerationalId
import app.analytics.AnalyticsEventLogger
import app.analytics.AnalyticsEventReceiver
import app.analytics.OriginEventLogger
import app.animation.DecaySpec
import androidx.compose.animation.FlingCalculator as FlingEstimator
import androidx.compose.animation.core.AnimationVector as MotionVector
import androidx.compose.animation.core.copy
import androidx.compose.animation.AndroidFlingSpline as SplineTables
import app.attachments.AttachmentActionListener
import app.attachments3.TextInputBinder as EndIconEditTextListener
import app.attachments.ViewClickListener
import androidx.collection.ArraySet as CompactSet
import androidx.room.RoomDatabase as Database
import app.database.InsertAdapter
import androidx.room.util.query as runQuery
import app.database.SqlStatement
import app.datastore.DataStoreMessage
import app.chat.flow.AttachmentsHelper as LiveFeedMapper
import app.helpers.MediaMappers as NewsArticleMapper
import app.identity.Identity
import app.logging.CrashLogger
import app.model2.AuthUser
import app.model2.TimeZoneInfo as TimeZoneItem
import app.monitoring.CrashHandler
import app.monitoring.MonitoringFeature
import app.core.SdkCore
import app.notification.IconConverter
import app.notification.NotificationAction
import app.notification.NotificationApi20
import app.notification.NotificationApi21
import app.notification.NotificationApi23
import app.notification.NotificationApi24
import app.notification.NotificationApi26
import app.notification.NotificationApi28
import app.notification.NotificationApi29
import app.notification.NotificationApi31
import app.notification.NotificationBuilder
import app.phone.MetadataContainer
import app.phone.MetadataLoader
import app.phone.MetadataParser
import app.phone.MetadataSource
import app.phone.RegionMetadata
import app.coroutines.Error as ErrorOutcome
import app.coroutines.WorkScheduler as Outcome
import app.coroutines.Success as SuccessOutcome
import app.session.ServiceConnectionHandler
import app.auth.GetAuthUserUseCase
import mutex.CoroutineContextElement as ReentrantMutexElement
import mutex.MutexKey as ReentrantMutexKey
import app.helpers.RemoteDataMapper as SetApplicationLocaleUseCase
import app.locale.GetTimeZonesUseCase as TimeZoneUseCase
import di.b_2 as CommonHelpers
import app.util.Errors
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat as AccessibilityAction
import app.view.AccessibilityHelper
import app.view.PageAccessibilityCommand
import com.branelor.chippewahillsmi.R
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.E_2
import com.google.android.gms.internal.measurement.N_2
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.m2_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.x2_2
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.internal.p_2
import java.io.Closeable
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Acts as an analytics logger and receiver and as a monitoring feature, but only the crash and
 * analytics constructors fill the slots those overrides read.
 */
class SessionHelper : AnalyticsEventLogger, AnalyticsEventReceiver, MonitoringFeature {
    /**
     * first is the only slot every constructor sets; it is read-only, so helpers that change their
     * state after construction use the mutable slots second to fourth.
     */
    val first: Any?
    var third: Any? = null
    var second: Any? = null
    var fourth: Any? = null

    /**
     * Wraps a single value; duplicate() builds instances this way from a Closeable held in first.
     */
    constructor(value: Any?) {
        first = value
    }

    /**
     * Kind 14 builds the identity holder used by updateIdentity; every other kind builds the
     * script runtime used by evaluate.
     */
    constructor(kind: Int) {
        when (kind) {
            14 -> {
                // The fair read-write lock guards second; third is a plain monitor guarding the
                // listener set in fourth, so reads of the identity and listener snapshots never
                // share a lock.
                first = ReentrantReadWriteLock(true)
                // Starting identity, compared against new identities in updateIdentity to decide
                // whether listeners run.
                second = Identity(7, null, null)
                third = Any()
                fourth = LinkedHashSet<(Identity) -> Unit>()
            }
            else -> {
                // Builds an OperatorRegistry and fills it with groups: each s_2 group is created
                // with its own number, gets its list a filled with E_2 operator constants, and is
                // then passed to register; s_2(6) is stored as the default group instead of being
                // registered with operators.
                val registry = OperatorRegistry(17, false)
                registry.handlers = HashMap<Any?, Any?>()
                registry.defaultGroup = s_2(6)
                val bitwise = s_2(0)
                val bitwiseOps = bitwise.a
                bitwiseOps.add(E_2.BITWISE_AND)
                bitwiseOps.add(E_2.BITWISE_LEFT_SHIFT)
                bitwiseOps.add(E_2.BITWISE_NOT)
                bitwiseOps.add(E_2.BITWISE_OR)
                bitwiseOps.add(E_2.BITWISE_RIGHT_SHIFT)
                bitwiseOps.add(E_2.BITWISE_UNSIGNED_RIGHT_SHIFT)
                bitwiseOps.add(E_2.BITWISE_XOR)
                registry.register(bitwise)
                val comparison = s_2(1)
                val comparisonOps = comparison.a
                comparisonOps.add(E_2.EQUALS)
                comparisonOps.add(E_2.GREATER_THAN)
                comparisonOps.add(E_2.GREATER_THAN_EQUALS)
                comparisonOps.add(E_2.IDENTITY_EQUALS)
                comparisonOps.add(E_2.IDENTITY_NOT_EQUALS)
                comparisonOps.add(E_2.LESS_THAN)
                comparisonOps.add(E_2.LESS_THAN_EQUALS)
                comparisonOps.add(E_2.NOT_EQUALS)
                registry.register(comparison)
                val controlFlow = s_2(2)
                val controlFlowOps = controlFlow.a
                controlFlowOps.add(E_2.APPLY)
                controlFlowOps.add(E_2.BLOCK)
                controlFlowOps.add(E_2.BREAK)
                controlFlowOps.add(E_2.CASE)
                controlFlowOps.add(E_2.DEFAULT)
                controlFlowOps.add(E_2.CONTINUE)
                controlFlowOps.add(E_2.DEFINE_FUNCTION)
                controlFlowOps.add(E_2.FN)
                controlFlowOps.add(E_2.IF)
                controlFlowOps.add(E_2.QUOTE)
                controlFlowOps.add(E_2.RETURN)
                controlFlowOps.add(E_2.SWITCH)
                controlFlowOps.add(E_2.TERNARY)
                registry.register(controlFlow)
                val logical = s_2(3)
                val logicalOps = logical.a
                logicalOps.add(E_2.AND)
                logicalOps.add(E_2.NOT)
                logicalOps.add(E_2.OR)
                registry.register(logical)
                val loops = s_2(4)
                val loopOps = loops.a
                loopOps.add(E_2.FOR_IN)
                loopOps.add(E_2.FOR_IN_CONST)
                loopOps.add(E_2.FOR_IN_LET)
                loopOps.add(E_2.FOR_LET)
                loopOps.add(E_2.FOR_OF)
                loopOps.add(E_2.FOR_OF_CONST)
                loopOps.add(E_2.FOR_OF_LET)
                loopOps.add(E_2.WHILE)
                registry.register(loops)
                val math = s_2(5)
                val mathOps = math.a
                mathOps.add(E_2.ADD)
                mathOps.add(E_2.DIVIDE)
                mathOps.add(E_2.MODULUS)
                mathOps.add(E_2.MULTIPLY)
                mathOps.add(E_2.NEGATE)
                mathOps.add(E_2.POST_DECREMENT)
                mathOps.add(E_2.POST_INCREMENT)
                mathOps.add(E_2.PRE_DECREMENT)
                mathOps.add(E_2.PRE_INCREMENT)
                mathOps.add(E_2.SUBTRACT)
                registry.register(math)
                val misc = s_2(7)
                val miscOps = misc.a
                miscOps.add(E_2.ASSIGN)
                miscOps.add(E_2.CONST)
                miscOps.add(E_2.CREATE_ARRAY)
                miscOps.add(E_2.CREATE_OBJECT)
                miscOps.add(E_2.EXPRESSION_LIST)
                miscOps.add(E_2.GET)
                miscOps.add(E_2.GET_INDEX)
                miscOps.add(E_2.GET_PROPERTY)
                miscOps.add(E_2.NULL)
                miscOps.add(E_2.SET_PROPERTY)
                miscOps.add(E_2.TYPEOF)
                miscOps.add(E_2.UNDEFINED)
                miscOps.add(E_2.VAR)
                registry.register(misc)
                // first keeps the registry so evaluate can hand operator results to it.
                first = registry
                // third is the root scope, which evaluate passes to N_2.h after each statement;
                // second holds a child scope created from it.
                val scope = ScriptScope(null, registry)
                third = scope
                second = scope.createChild()
                // fourth keeps the require registry whose map a is shared with the c4_2 value
                // bound to "require", so entries put into the map here, such as
                // "internal.platform", are the ones scripts see through that name.
                val requireRegistry = x2_2()
                requireRegistry.a = HashMap<Any?, Any?>()
                fourth = requireRegistry
                scope.define("require", c4_2(requireRegistry))
                val platform = b0_2()
                (requireRegistry.a as HashMap<String, Any?>).put("internal.platform", platform)
                // Defined on the root scope, so the child scope in second is created before this
                // name exists on the root.
                scope.define("runtime.counter", g_2(0.0))
            }
        }
    }

    /**
     * Attachment input: first is the text layout, second and third the document and image lists,
     * fourth the action listener; updateEndIconVisibility reads all of them except the listener.
     */
    constructor(
        textInputLayout: TextInputLayout,
        documentsView: RecyclerView,
        imagesView: RecyclerView,
        listener: AttachmentActionListener,
    ) {
        first = textInputLayout
        second = documentsView
        third = imagesView
        fourth = listener
        // Sets an accessible label for the end icon, which acts as the send button.
        textInputLayout.setEndIconContentDescription(textInputLayout.context.getString(R.string.send))
        // The attach listener is given this helper, so the text input it watches can reach
        // updateEndIconVisibility.
        val attachedListener = EndIconEditTextListener(this)
        textInputLayout.addOnEditTextAttachedListener(attachedListener)
        // Runs the attach handler right away for an EditText that is already present, instead of
        // waiting for a later attach.
        if (textInputLayout.editText != null) {
            attachedListener.onEditTextAttached(textInputLayout)
        }
        // End icon clicks go to the attachment listener through ViewClickListener.
        textInputLayout.setEndIconOnClickListener(ViewClickListener(24, listener))
    }

    /**
     * Crash monitoring: second records whether the handler is installed, third keeps the default
     * uncaught-exception handler to restore later, and fourth is the feature name returned by
     * name.
     */
    constructor(sdkCore: SdkCore) {
        first = sdkCore
        second = AtomicBoolean(false)
        third = Thread.getDefaultUncaughtExceptionHandler()
        fourth = "crash"
    }

    /**
     * Time zone update: slots are read in order by setTimeZone, from the current zone stream
     * through the available zones and user to the repository write.
     */
    constructor(
        getUserTimeZoneUseCase: TimeZoneUseCase,
        getTimeZonesUseCase: TimeZoneUseCase,
        getAuthUserUseCase: GetAuthUserUseCase,
        repository: p_2,
    ) {
        first = getUserTimeZoneUseCase
        second = getTimeZonesUseCase
        third = getAuthUserUseCase
        fourth = repository
    }

    /**
     * Locale update: fourth is the mutex that setLocale takes once per coroutine chain, and first
     * is the repository written to when the locale changes.
     */
    constructor(
        authRepository: p_2,
        getAuthUser: GetAuthUserUseCase,
        setApplicationLocaleUseCase: SetApplicationLocaleUseCase,
        authInfoMutex: Mutex,
    ) {
        first = authRepository
        second = getAuthUser
        third = setApplicationLocaleUseCase
        fourth = authInfoMutex
    }

    /**
     * Serialized consumer: second is the consume step, third the queue channel, and fourth counts
     * messages offered but not yet consumed; offer starts at most one consuming coroutine at a
     * time.
     */
    constructor(
        scope: CoroutineScope,
        onComplete: (Throwable?) -> Unit,
        onUndeliveredElement: (DataStoreMessage, Throwable?) -> Unit,
        consumeMessage: suspend (DataStoreMessage) -> Unit,
    ) {
        first = scope
        second = consumeMessage
        // The object stored here is used as a Channel<DataStoreMessage> by offer, the completion
        // hook and the consuming loop.
        third = com.launchdarkly.sdk.android.E_2.a(Int.MAX_VALUE, 6, null)
        fourth = AtomicInteger(0)
        // If the scope has no Job, no completion hook is installed and queued messages are never
        // handed to onUndeliveredElement.
        scope.coroutineContext[Job]?.invokeOnCompletion { error ->
            onComplete(error)
            // Closing before draining stops new sends from slipping in after the drain; offer then
            // throws on the closed channel.
            val queue = third as Channel<DataStoreMessage>
            queue.close(error)
            // Hand every message still queued to the undelivered callback.
            while (true) {
                val pending = queue.tryReceive().getOrNull() ?: break
                onUndeliveredElement(pending, error)
            }
        }
    }

    /**
     * SystemIdInfo access: first is the database for queries and transactions, and second is the
     * insert adapter used by insertSystemIdInfo.
     */
    constructor(database: WorkDatabase_Impl) {
        first = database
        second = InsertAdapter(database, 12)
        third = SqlStatement(database, 13)
        fourth = SqlStatement(database, 14)
    }

    /**
     * Property delegate: getValue calls getter with the key and default, and setValue calls setter
     * with the key and new value; the property name itself is ignored.
     */
    constructor(
        getter: (String, Any?) -> Any?,
        key: String,
        defaultValue: Any?,
        setter: (String, Any?) -> Any?,
    ) {
        first = getter
        second = key
        third = defaultValue
        fourth = setter
    }

    /**
     * Session message queue: first is the dispatcher used by sendQueuedMessages, third is a deque
     * that holds at most 20 messages, and second starts null and is read as the Messenger that
     * queued messages go to.
     */
    constructor(backgroundDispatcher: CoroutineContext) {
        first = backgroundDispatcher
        third = LinkedBlockingDeque<Message>(20)
        fourth = ServiceConnectionHandler(1, this)
    }

    /**
     * Metadata loading: fourth records which file names have been fully loaded into the container
     * in third.
     */
    constructor(loader: MetadataLoader, parser: MetadataParser, container: MetadataContainer) {
        first = loader
        second = parser
        third = container
        fourth = ConcurrentHashMap<String, String>()
    }

    /**
     * Analytics wait: third is the monitor that serializes logEvent calls, and second is the unit
     * of its 500 wait.
     */
    constructor(originLogger: OriginEventLogger, unit: TimeUnit) {
        third = Any()
        first = originLogger
        second = unit
    }

    /**
     * Stores the paged use case in first and the mapper in second.
     */
    constructor(getNewsArticlesUseCase: PagedListUseCase, mapper: NewsArticleMapper) {
        first = getNewsArticlesUseCase
        second = mapper
    }

    /**
     * Stores the paged use case in first and the mapper in second.
     */
    constructor(getLiveFeedListUseCase: PagedListUseCase, mapper: LiveFeedMapper) {
        first = getLiveFeedListUseCase
        second = mapper
    }

    /**
     * Notification building: third is the source builder, first its context, second the platform
     * Notification.Builder being configured, and fourth a Bundle that collects extras, including a
     * copy of the car extensions.
     */
    constructor(builder: NotificationBuilder) {
        ArrayList<Any?>()
        fourth = Bundle()
        third = builder
        first = builder.context
        // Creates the platform builder with the source builder's channel id.
        val platformBuilder = NotificationApi26.createBuilder(first as Context, builder.channelId)
        second = platformBuilder
        val notification = builder.notification
        // Copies the base notification fields; flags is a bit mask, and each bit is tested with
        // and-then-compare against zero and feeds the setter it is passed to.
        platformBuilder.setWhen(notification.`when`).setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(builder.contentTitle).setContentText(builder.contentText)
            .setContentInfo(null).setContentIntent(builder.contentIntent).setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0).setNumber(builder.number)
            .setProgress(0, 0, false)
        // The large icon is converted with the context, while action icons below are converted
        // with a null context.
        val largeIcon = builder.largeIcon
        NotificationApi23.setLargeIcon(
            platformBuilder,
            if (largeIcon == null) null else IconConverter.toIcon(largeIcon, first as Context),
        )
        platformBuilder.setSubText(null).setUsesChronometer(false).setPriority(builder.priority)
        // Each action gets its icon, title and intent, plus extras copied into a fresh Bundle so
        // the action's own extras are not changed by the keys written here.
        for (action in builder.actions as ArrayList<NotificationAction>) {
            // An action given only a resource id gets an IconCompat built from that id, and it is
            // kept on the action for later use.
            if (action.icon == null) {
                val iconResId = action.iconResId
                if (iconResId != 0) {
                    action.icon = IconCompat.createWithResource(null, "", iconResId)
                }
            }
            val icon = action.icon
            val actionBuilder = NotificationApi23.createActionBuilder(
                if (icon != null) IconConverter.toIcon(icon, null) else null,
                action.title,
                action.actionIntent,
            )
            val actionExtras = action.extras
            val bundle = if (actionExtras != null) Bundle(actionExtras) else Bundle()
            val allowGeneratedReplies = action.allowGeneratedReplies
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            val sdk = Build.VERSION.SDK_INT
            NotificationApi24.setAllowGeneratedReplies(actionBuilder, allowGeneratedReplies)
            bundle.putInt("android.support.action.semanticAction", 0)
            // Setters for newer platform levels run only when the running SDK is at least that
            // level; semantic action and contextual flags are always written as 0 and false.
            if (sdk >= 28) {
                NotificationApi28.setSemanticAction(actionBuilder, 0)
            }
            if (sdk >= 29) {
                NotificationApi29.setContextual(actionBuilder, false)
            }
            if (sdk >= 31) {
                NotificationApi31.setAuthenticationRequired(actionBuilder, false)
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface)
            NotificationApi20.addExtras(actionBuilder, bundle)
            NotificationApi20.addAction(second as Notification.Builder, NotificationApi20.build(actionBuilder))
        }
        // Source extras are merged into the local bundle in fourth; the builder's own extras are
        // set on the platform builder further down.
        val builderExtras = builder.extras
        if (builderExtras != null) {
            (fourth as Bundle).putAll(builderExtras)
        }
        val sdkInt = Build.VERSION.SDK_INT
        (second as Notification.Builder).setShowWhen(builder.showWhen)
        NotificationApi20.setLocalOnly(second as Notification.Builder, builder.localOnly)
        NotificationApi20.setGroup(second as Notification.Builder, builder.groupKey)
        NotificationApi20.setSortKey(second as Notification.Builder, null)
        NotificationApi20.setGroupSummary(second as Notification.Builder, builder.groupSummary)
        NotificationApi21.setCategory(second as Notification.Builder, null)
        NotificationApi21.setColor(second as Notification.Builder, builder.color)
        NotificationApi21.setVisibility(second as Notification.Builder, builder.visibility)
        NotificationApi21.setPublicVersion(second as Notification.Builder, null)
        NotificationApi21.setSound(second as Notification.Builder, notification.sound, notification.audioAttributes)
        var peopleNames: ArrayList<*>? = builder.peopleNames
        val persons = builder.persons
        // Below SDK 28 the person list is merged into the people names through an ArraySet, so a
        // name in both lists appears once.
        if (sdkInt < 28) {
            val personNames: ArrayList<Any?>?
            if (persons == null) {
                personNames = null
            } else {
                val size = persons.size
                personNames = ArrayList<Any?>(size)
                val iterator = persons.iterator()
                if (iterator.hasNext()) {
                    throw Errors.unexpectedElement(iterator)
                }
            }
            if (personNames != null) {
                if (peopleNames == null) {
                    peopleNames = personNames
                } else {
                    val size = personNames.size
                    val mergedSize = peopleNames.size + size
                    val merged = CompactSet<Any?>(mergedSize)
                    merged.addAll(personNames)
                    merged.addAll(peopleNames)
                    peopleNames = ArrayList<Any?>(merged)
                }
            }
        }
        // Each remaining name is added to the platform builder as a person.
        if (peopleNames != null && !peopleNames.isEmpty()) {
            for (name in peopleNames as ArrayList<String>) {
                NotificationApi21.addPerson(second as Notification.Builder, name)
            }
        }
        // Hidden actions are written into the car extensions bundle under "invisible_actions",
        // keyed by their index as a string ("0", "1", and so on), and each entry holds icon id,
        // title, intent, extras and flags.
        val invisibleActions = builder.invisibleActions
        if (invisibleActions.size > 0) {
            if (builder.extras == null) {
                builder.extras = Bundle()
            }
            // Existing car extensions are reused, so keys already there are kept; only
            // "invisible_actions" is replaced.
            var carExtensions = builder.extras.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before "invisible_actions" is added, and both get the same
            // actionsBundle, so builder.extras and fourth each hold matching car extensions.
            val carExtensionsCopy = Bundle(carExtensions)
            val actionsBundle = Bundle()
            for (index in 0 until invisibleActions.size) {
                val key = index.toString()
                val action = invisibleActions[index] as NotificationAction
                val actionBundle = Bundle()
                if (action.icon == null) {
                    val iconResId = action.iconResId
                    if (iconResId != 0) {
                        action.icon = IconCompat.createWithResource(null, "", iconResId)
                    }
                }
                val icon = action.icon
                // Only the resource id is stored; an icon without one, or no icon at all, is
                // written as 0.
                actionBundle.putInt("icon", if (icon != null) icon.resId else 0)
                actionBundle.putCharSequence("title", action.title)
                actionBundle.putParcelable("actionIntent", action.actionIntent)
                val actionExtras = action.extras
                val extras = if (actionExtras != null) Bundle(actionExtras) else Bundle()
                extras.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies)
                actionBundle.putBundle("extras", extras)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                actionsBundle.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", actionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle)
            if (builder.extras == null) {
                builder.extras = Bundle()
            }
            builder.extras.putBundle("android.car.EXTENSIONS", carExtensions)
            (fourth as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        val sdkVersion = Build.VERSION.SDK_INT
        (second as Notification.Builder).setExtras(builder.extras)
        NotificationApi24.setRemoteInputHistory(second as Notification.Builder, null)
        NotificationApi26.setBadgeIconType(second as Notification.Builder, 0)
        NotificationApi26.setSettingsText(second as Notification.Builder, null)
        NotificationApi26.setShortcutId(second as Notification.Builder, null)
        NotificationApi26.setTimeoutAfter(second as Notification.Builder, 0L)
        NotificationApi26.setGroupAlertBehavior(second as Notification.Builder, builder.groupAlertBehavior)
        // With a channel id, sound, defaults, lights and vibration are cleared on the builder,
        // leaving them to the channel.
        if (!TextUtils.isEmpty(builder.channelId)) {
            (second as Notification.Builder).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
        }
        if (sdkVersion >= 28) {
            val iterator = persons.iterator()
            if (iterator.hasNext()) {
                throw Errors.unexpectedElement(iterator)
            }
        }
        // From SDK 29 the builder's choice on system-generated contextual actions is applied and
        // bubble metadata is cleared.
        if (sdkVersion >= 29) {
            NotificationApi29.setAllowSystemGeneratedContextualActions(
                second as Notification.Builder,
                builder.allowSystemGeneratedContextualActions,
            )
            NotificationApi29.setBubbleMetadata(second as Notification.Builder, null)
        }
    }

    /**
     * Pager accessibility: fourth is the pager, first the command for the next page (argument 0)
     * and second for the previous page (argument 1), as read by updatePageAccessibilityActions.
     */
    constructor(pager: ViewPager2) {
        fourth = pager
        first = PageAccessibilityCommand(this, 0)
        second = PageAccessibilityCommand(this, 1)
    }

    // Newest message among those with the given code, or null if none matches.
    fun latestMessageWithCode(messages: List<Message>, code: Int): Message? {
        // Filters first, then picks the largest getWhen(); maxByOrNull keeps the first of equal
        // times and gives null for an empty match. Example: codes 1,2,1 with times 5,6,9 and code
        // 1 returns the message at time 9.
        val matching = ArrayList<Message>()
        for (message in messages) {
            if (message.what == code) {
                matching.add(message)
            }
        }
        return matching.maxByOrNull { it.getWhen() }
    }

    /**
     * Restores the handler saved in third and marks the feature as stopped; this must follow
     * onInitialize for third to hold the handler that was there before.
     */
    override fun onStop() {
        Thread.setDefaultUncaughtExceptionHandler(third as Thread.UncaughtExceptionHandler?)
        (second as AtomicBoolean).set(false)
    }

    /**
     * Saves the current default handler, then installs a CrashHandler that records the same
     * handler as previousHandler, so it can hand crashes on and onStop can restore it.
     */
    override fun onInitialize(appContext: Context) {
        third = Thread.getDefaultUncaughtExceptionHandler()
        val handler = CrashHandler(first as SdkCore, appContext)
        handler.previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(handler)
        (second as AtomicBoolean).set(true)
    }

    /**
     * Needs first to be a Closeable; the copy shares that object and leaves the other slots empty.
     */
    fun duplicate(): SessionHelper {
        return SessionHelper(first as Closeable)
    }

    /**
     * Double-checked loading: the unsynchronized check lets callers skip the lock once a file is
     * loaded, and the second check under the lock stops two threads that both missed from parsing
     * the same file twice.
     */
    fun loadMetadata(fileName: String): MetadataSource {
        val loadedFiles = fourth as ConcurrentHashMap<String, String>
        if (!loadedFiles.containsKey(fileName)) {
            synchronized(this) {
                if (!loadedFiles.containsKey(fileName)) {
                    val metadata: Collection<RegionMetadata>
                    // Both argument and state errors from opening or parsing are rethrown as
                    // IllegalStateException naming the file; the file is not marked loaded then,
                    // so a later call tries again.
                    try {
                        val stream = (first as MetadataLoader).open(fileName)
                        metadata = MetadataParser.parse(stream)
                    } catch (e: IllegalArgumentException) {
                        throw IllegalStateException("Failed to read file $fileName", e)
                    } catch (e: IllegalStateException) {
                        throw IllegalStateException("Failed to read file $fileName", e)
                    }
                    // Each entry is routed by the store's key function: any key but "001" goes to
                    // the region store, and "001" goes to the non-geographic store.
                    for (entry in metadata) {
                        val container = third as MetadataContainer
                        val regionStore = container.regionStore
                        // "001" marks non-geographic entities.
                        if ((regionStore.keyFunction.apply(entry) as String) != "001") {
                            regionStore.put(entry)
                            continue
                        }
                        container.nonGeographicStore.put(entry)
                    }
                    // Marked only after every entry is stored, so no caller sees the file as
                    // loaded while it is only half filled.
                    loadedFiles.put(fileName, fileName)
                }
            }
        }
        // Returns the shared container even when the file was already loaded by an earlier call.
        return third as MetadataContainer
    }

    /**
     * Looks up the record for one work id and generation; it returns null when no row matches, and
     * the first row when several do.
     */
    fun getSystemIdInfo(id: GenerationalId): SystemIdRecord? {
        val query = CommonHelpers.c(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        val workSpecId: String? = id.workSpecId
        // A null work id is bound as SQL NULL; no row compares equal to NULL with =, so such a
        // lookup finds nothing.
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        query.bindLong(2, id.generation.toLong())
        val database: Database = first as WorkDatabase_Impl
        // Room throws if this runs on the main thread without main-thread queries allowed.
        database.assertNotMainThread()
        val cursor = runQuery(database, query, false, null)
        val info: SystemIdRecord?
        try {
            val workSpecIdIndex = CommonHelpers.m(cursor, "work_spec_id")
            val generationIndex = CommonHelpers.m(cursor, "generation")
            val systemIdIndex = CommonHelpers.m(cursor, "system_id")
            info = if (cursor.moveToFirst()) {
                val storedWorkSpecId = if (!cursor.isNull(workSpecIdIndex)) cursor.getString(workSpecIdIndex) else null
                val generation = cursor.getInt(generationIndex)
                val systemId = cursor.getInt(systemIdIndex)
                SystemIdRecord(storedWorkSpecId!!, generation, systemId)
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        return info
    }

    /**
     * Reads through the getter on every access; nothing is cached, so the default in third is
     * passed each time.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        val key = second as String
        val defaultValue = third
        return (first as (String, Any?) -> Any?).invoke(key, defaultValue)
    }

    override val name: String
        get() = fourth as String

    /**
     * Fills the vector in third with the fling velocity of each dimension at the given play time;
     * the vector is copied once from initialValue and then reused, so callers get the same object
     * back each time.
     */
    fun velocityAt(playTimeNanos: Long, initialValue: MotionVector, initialVelocity: MotionVector): MotionVector {
        if ((third as MotionVector?) == null) {
            third = initialValue.copy()
        }
        val vector = third as MotionVector
        val size = vector.size
        for (i in 0 until size) {
            val target = third as MotionVector
            val velocity = initialVelocity.get(i)
            val spec = first as DecaySpec
            // Nanoseconds become milliseconds, matching the fling duration. Example: 250000000 ns
            // is 250 ms, and with a duration of 1000 the spline is read at 0.25.
            val playTimeMillis = playTimeNanos / 1000000L
            val estimate = (spec.calculator as FlingEstimator).flingInfo(velocity)
            val duration = estimate.duration
            // A zero or negative duration reads the spline at its end, 1.0.
            val point = SplineTables.flingPosition(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            target.set(
                i,
                Math.signum(estimate.initialVelocity) * point.velocityCoefficient * estimate.distance / duration * 1000.0f,
            )
        }
        return third as MotionVector
    }

    /**
     * Inserts one record in its own transaction; the commit happens only if insert returns
     * normally, otherwise endTransaction rolls back.
     */
    fun insertSystemIdInfo(info: SystemIdRecord) {
        val database: Database = first as WorkDatabase_Impl
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            (second as InsertAdapter).insert(info)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Returns early at each step: a blank id is an error, an id equal to the current one succeeds
     * without other calls, an id absent from the available list is an error, and user or
     * repository failures become errors.
     */
    suspend fun setTimeZone(timeZoneId: String): Outcome {
        if (timeZoneId.isBlank()) {
            return ErrorOutcome()
        }
        val userTimeZones = (first as TimeZoneUseCase).observe()
        val currentId: String? = userTimeZones.first()
        // A missing current zone is treated as an empty string; blank ids were already rejected,
        // so a missing zone never counts as a match.
        if (timeZoneId == (currentId ?: "")) {
            return SuccessOutcome(Unit)
        }
        val timeZones = (second as TimeZoneUseCase).getTimeZones()
        val available = when (timeZones) {
            is ErrorOutcome -> return timeZones
            is SuccessOutcome -> timeZones.result as List<TimeZoneItem>
        }
        val timeZone = available.firstOrNull { it.nameId == timeZoneId } ?: return ErrorOutcome()
        // Any result that is not an Outcome is treated as an error.
        val userResult = (third as GetAuthUserUseCase).getUser() as? Outcome ?: ErrorOutcome()
        val user = when (userResult) {
            is ErrorOutcome -> return userResult
            is SuccessOutcome -> userResult.result as AuthUser
        }
        // Only a DataResultFailure from the repository counts as failure; any other result is
        // success.
        if ((fourth as p_2).O(user.id, timeZone) is app.core.base.DataResultFailure<*>) return ErrorOutcome()
        return SuccessOutcome(Unit)
    }

    /**
     * The same mutex is not taken twice in one coroutine chain. The outer call adds a context
     * element keyed by the mutex, locks it and calls itself; the inner call sees the key and runs
     * the body, so nested calls from inside that context do not deadlock.
     */
    suspend fun setLocale(locale: Locale): Any? {
        val mutex = fourth as Mutex
        val key = ReentrantMutexKey(mutex)
        // Take the lock only when this coroutine does not hold it already.
        if (coroutineContext[key] == null) {
            return withContext(ReentrantMutexElement(key)) {
                mutex.withLock { setLocale(locale) }
            }
        }
        val userResult = (second as GetAuthUserUseCase).getUser() as? Outcome ?: ErrorOutcome()
        val result: Outcome = when (userResult) {
            is ErrorOutcome -> userResult
            is SuccessOutcome -> {
                val user = userResult.result as AuthUser
                // Locales are compared by language tag, so "en-US" against "en-US" skips the
                // repository write, but "en" against "en-US" does not.
                if (locale.toLanguageTag() == user.locale.toLanguageTag()) {
                    SuccessOutcome(Unit)
                } else {
                    if ((first as p_2).W(user.id, locale) is app.core.base.DataResultFailure<*>) ErrorOutcome() else SuccessOutcome(Unit)
                }
            }
        }
        // The app locale is applied only after the stored locale is confirmed or written; an error
        // returns before the app locale changes.
        when (result) {
            is ErrorOutcome -> return result
            is SuccessOutcome -> (third as SetApplicationLocaleUseCase).setAppLocale(locale)
        }
        return SuccessOutcome(Unit)
    }

    // Remembers up to two names directly, then falls back to a set; true when the name was seen before.
    fun checkDuplicate(name: String): Boolean {
        // Example: "a" returns false, "b" false, and "c" creates the set {a,b}, adds c and returns
        // false; a later "a" fails to add and returns true.
        val firstName = second as String?
        if (firstName == null) {
            second = name
            return false
        }
        if (name == firstName) {
            return true
        }
        val secondName = third as String?
        if (secondName == null) {
            third = name
            return false
        }
        if (name == secondName) {
            return true
        }
        // The first two names are moved into the set the first time it is created, so the set
        // check below covers them too.
        if ((fourth as HashSet<String>?) == null) {
            val set = HashSet<String>(16)
            fourth = set
            set.add(second as String)
            (fourth as HashSet<String>).add(third as String)
        }
        return !(fourth as HashSet<String>).add(name)
    }

    /**
     * Queues a message and makes sure one consumer is running; this may be called from any thread.
     */
    fun offer(message: DataStoreMessage) {
        val result = (third as Channel<DataStoreMessage>).trySend(message)
        // A closed channel rethrows the cause it was closed with, or a plain send exception after
        // a normal close.
        if (result.isClosed) {
            throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
        }
        // Any other send failure fails here with IllegalStateException.
        check(!result.isFailure)
        // Only the call that raises the count from 0 starts a consumer. Example: three offers
        // before the consumer runs make the count 3; the loop then consumes three messages and
        // stops when the count reaches 0, and the next offer starts a new consumer.
        if ((fourth as AtomicInteger).getAndIncrement() == 0) {
            (first as CoroutineScope).launch {
                val remaining = fourth as AtomicInteger
                val queue = third as Channel<DataStoreMessage>
                val consume = second as suspend (DataStoreMessage) -> Unit
                do {
                    consume(queue.receive())
                } while (remaining.decrementAndGet() != 0)
            }
        }
    }

    fun enqueue(message: Message) {
        val deque = third as LinkedBlockingDeque<Message>
        // offer does not block; when all 20 places are taken, the message is dropped and only
        // logged.
        if (deque.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + deque.size)
        } else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.")
        }
    }

    /**
     * Logs an event and then waits up to 500 units of the constructor's unit for onEvent to report
     * "_ae"; the monitor lets only one logEvent run at a time, so each wait has its own latch.
     */
    override fun logEvent(params: Bundle) {
        synchronized(third as Any) {
            val logger = CrashLogger.instance
            logger.debug("Logging event _ae to Firebase Analytics with params $params")
            // The latch is created before logging, so a callback that arrives during logEvent
            // still finds it.
            fourth = CountDownLatch(1)
            (first as OriginEventLogger).logEvent(params)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                if ((fourth as CountDownLatch).await(500, second as TimeUnit)) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null,
                )
            }
            // Clearing the latch makes onEvent ignore callbacks that arrive after the wait ends.
            fourth = null
        }
    }

    override fun onEvent(name: String, params: Bundle) {
        // Does nothing when no logEvent is waiting; any event name other than "_ae" is also
        // ignored.
        val latch = fourth as CountDownLatch? ?: return
        if ("_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Empties the deque, adds a new message with the given code, and sends the batch from a
     * coroutine on the dispatcher in first; nothing is sent while second holds no Messenger.
     */
    fun sendQueuedMessages(messageCode: Int) {
        val list = ArrayList<Message>()
        (third as LinkedBlockingDeque<Message>).drainTo(list)
        // The new message takes part in the newest-per-code filter like any queued message.
        val message: Message = Message.obtain(null, messageCode, 0, 0)
        list.add(message)
        CoroutineScope(first as CoroutineContext).launch {
            // Forward only the newest queued message of each code, oldest first.
            list.map { it.what }.distinct()
                .mapNotNull { code -> latestMessageWithCode(list, code) }
                .sortedBy { it.getWhen() }
                .forEach { (second as Messenger?)?.send(it) }
        }
    }

    /**
     * Replaces the identity and notifies listeners only when the new identity differs by equals
     * from the one read before.
     */
    fun updateIdentity(identity: Identity) {
        val lock = first as ReentrantReadWriteLock
        val previous = lock.read { second as Identity }
        lock.write {
            second = identity
        }
        if (identity != previous) {
            // Listeners are copied under the monitor and called outside it, so a listener can add
            // or remove listeners without deadlock or concurrent modification.
            val listeners = synchronized(third as Any) {
                (fourth as LinkedHashSet<(Identity) -> Unit>).toSet()
            }
            for (listener in listeners) {
                listener(identity)
            }
        }
    }

    /**
     * Writes through the setter with the stored key; the setter's return value is discarded.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
        (fourth as (String, Any?) -> Any?).invoke(second as String, value)
    }

    // The send icon shows while attachments are visible or the input holds text.
    fun updateEndIconVisibility() {
        val visibility = (third as RecyclerView).visibility
        val layout = first as TextInputLayout
        val visible: Boolean
        // Visibility 0 is View.VISIBLE. Example: both lists hidden and the input empty hides the
        // icon, while either list showing keeps it visible even with no text.
        if (visibility != 0 && (second as RecyclerView).visibility != 0) {
            val editText: EditText? = layout.editText
            val text: CharSequence? = editText?.text
            visible = !(text == null || text.length == 0)
        } else {
            visible = true
        }
        layout.setEndIconVisible(visible)
    }

    /**
     * First removes all four page actions and tells accessibility each time, so every early return
     * below leaves the pager with no page actions.
     */
    fun updatePageAccessibilityActions() {
        val pager = fourth as ViewPager2
        AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageLeft, pager)
        AccessibilityHelper.notifyStateChanged(0, pager)
        AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageRight, pager)
        AccessibilityHelper.notifyStateChanged(0, pager)
        AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageUp, pager)
        AccessibilityHelper.notifyStateChanged(0, pager)
        AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageDown, pager)
        AccessibilityHelper.notifyStateChanged(0, pager)
        if (pager.adapter == null) {
            return
        }
        val itemCount = pager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!pager.isUserInputEnabled) {
            return
        }
        val orientation = pager.orientation
        val previousCommand = second as PageAccessibilityCommand
        val nextCommand = first as PageAccessibilityCommand
        // Orientation 0 is horizontal; in right-to-left layout the left and right actions swap, so
        // "next" is always the action that moves forward in the adapter.
        if (orientation == 0) {
            val isRtl = pager.layoutDirection == 1
            val nextAction = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            val previousAction = if (isRtl) android.R.id.accessibilityActionPageRight else android.R.id.accessibilityActionPageLeft
            // Next is offered only before the last item and previous only after the first.
            // Example: with 3 items and current item 0, only next is added.
            if (pager.currentItem < itemCount - 1) {
                AccessibilityHelper.replaceAction(pager, AccessibilityAction(nextAction, null as String?), null, nextCommand)
            }
            if (pager.currentItem > 0) {
                AccessibilityHelper.replaceAction(pager, AccessibilityAction(previousAction, null as String?), null, previousCommand)
            }
        } else {
            // Vertical pagers use page down for next and page up for previous, with the same
            // bounds.
            if (pager.currentItem < itemCount - 1) {
                AccessibilityHelper.replaceAction(
                    pager,
                    AccessibilityAction(android.R.id.accessibilityActionPageDown, null as String?),
                    null,
                    nextCommand,
                )
            }
            if (pager.currentItem > 0) {
                AccessibilityHelper.replaceAction(
                    pager,
                    AccessibilityAction(android.R.id.accessibilityActionPageUp, null as String?),
                    null,
                    previousCommand,
                )
            }
        }
    }

    /**
     * Evaluates statements in order and returns the last result; with no statements it returns
     * n_2.n. After each statement N_2.h receives the root scope in third, while q_2 and o_2
     * results are passed to the registry with the caller's scope.
     */
    fun evaluate(scope: ScriptScope, vararg statements: D1_2): n_2 {
        var result: n_2 = n_2.n
        for (statement in statements) {
            result = m2_2.c(statement)
            N_2.h(third as ScriptScope)
            if (result is q_2 || result is o_2) {
                result = (first as OperatorRegistry).evaluate(scope, result)
            }
        }
        return result
    }
}
