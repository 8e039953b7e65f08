/*
 * Wraps a Context together with a kind code. It serves as a loader factory, an instance provider
 * and a media codec adapter factory, and also carries platform helpers. Every method reads the
 * context field, so a secondary constructor or create must set it first. The kind decides which
 * loader build returns, and for kind 13 it makes the constructor keep the application context.
 * createComponent wires a RuntimeComponent from module factories that share one context factory.
 * The calendar, maps and share helpers each start an activity and map ActivityNotFoundException
 * and other exceptions to separate result values.
 */
package app.memory

import android.app.Service
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import com.branelor.chippewahillsmi.R
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import calendar.AccessLevel
import calendar.Availability
import calendar.CalendarEvent
import calendar.CalendarInsertResult
import calendar.CalendarInsertSuccess
import calendar.CalendarInsertNoApp
import calendar.CalendarInsertFailure
import app.error.NoApplicationFound
import app.error.UnknownError
import app.error.ScoreApiResult
import app.locale2.LocaleFrameworkDTO as LocaleFrameworkDto
import app.core.AppUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.wrappers.InstantApps
import asynccodec.AsyncAdapterFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter as CodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Factory as CodecAdapterProvider
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration as CodecConfiguration
import dates.isValidTime
import androidx.core.provider.FontsContractCompat as FontFetcher
import fontrequest.FontQuery
import fontvalues.FontStyleValue
import fontvalues.FontWeightValue
import googlefonts.AsyncHandlerFactory
import googlefonts.FontCallback
import googlefonts.GoogleFontImpl
import inject.ValueProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceIdLoader
import loader.UriResourceLoader
import androidx.media3.common.util.Log as MediaLog
import androidx.media3.common.util.Util as PlatformUtil
import androidx.media3.common.MimeTypes as MimeTypeHelper
import provider.InstanceProvider
import runtime.CompositeFactory
import runtime.ConfigFactory
import runtime.ExecutorFactory
import runtime.ModuleFactory
import runtime.PairFactory
import runtime.RuntimeComponent
import scheduling.SchedulerFactory
import scope.ScopedProvider
import share.ApiResult
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter.Factory as FallbackAdapterFactory
import upload.UploaderFactory
import upload.WorkInitializerFactory

/**
 * The primary constructor sets only kind, so a component built through it alone has no context
 * until one is assigned.
 */
class ApplicationComponent(val kind: Int) : LoaderFactory, InstanceProvider, CodecAdapterProvider {

    /**
     * Every secondary constructor and create assign this. Reading it before then throws
     * UninitializedPropertyAccessException, and createComponent is the only method that checks for
     * this first.
     */
    lateinit var context: Context

    /**
     * Stores the given context as it is, whatever the kind; flag is not read.
     */
    constructor(context: Context, kind: Int, flag: Boolean) : this(kind) {
        this.context = context
    }

    /**
     * Keeps the service's application context rather than the service itself, so the component
     * does not hold the service object.
     */
    constructor(service: Service) : this(KIND_SERVICE) {
        Preconditions.checkNotNull(service)
        val applicationContext = service.applicationContext
        Preconditions.checkNotNull(applicationContext)
        this.context = applicationContext
    }

    constructor(context: Context, kind: Int) : this(kind) {
        // Only kind 13 swaps in the application context; for example, kind 4 keeps an activity
        // context as passed.
        this.context = if (kind == 13) context.applicationContext else context
    }

    /**
     * Fails fast with IllegalStateException when no context is set. Otherwise it builds the graph
     * bottom-up: the context factory feeds the registry, schema and package-name providers, and
     * those feed the store provider. The scheduler, uploader and work initializer each receive the
     * same executor, registry and store instances, so they share state through them.
     */
    fun createComponent(): RuntimeComponent {
        if (!::context.isInitialized) {
            throw IllegalStateException("${Context::class.java.canonicalName} must be set")
        }
        val component = RuntimeComponent()
        val executorProvider: ValueProvider = ScopedProvider.of(ExecutorFactory.INSTANCE)
        component.executorProvider = executorProvider
        val contextFactory = ModuleFactory(3, context)
        component.contextFactory = contextFactory
        val contextProviderFactory = ModuleFactory(0, contextFactory)
        val registryProvider: ValueProvider =
            ScopedProvider.of(PairFactory(contextFactory, contextProviderFactory, 0))
        component.registryProvider = registryProvider
        val schemaFactory = ModuleFactory(2, contextFactory)
        component.schemaFactory = schemaFactory
        val packageNameProvider: ValueProvider = ScopedProvider.of(ModuleFactory(1, contextFactory))
        val storeProvider: ValueProvider =
            ScopedProvider.of(PairFactory(schemaFactory, packageNameProvider, 1))
        component.storeProvider = storeProvider
        val configFactory = ConfigFactory(1)
        val workSchedulerFactory = CompositeFactory(contextFactory, storeProvider, configFactory, 1)
        val scheduler = SchedulerFactory(
            executorProvider, registryProvider, workSchedulerFactory, storeProvider, storeProvider
        )
        val uploader = UploaderFactory(
            contextFactory, registryProvider, storeProvider, workSchedulerFactory,
            executorProvider, storeProvider, storeProvider
        )
        val workInitializer = WorkInitializerFactory(executorProvider, storeProvider, workSchedulerFactory, storeProvider)
        // Only the scheduler, uploader and work initializer combined here reach the component as
        // runtimeProvider; the intermediate factories above are not stored apart from the fields
        // set earlier.
        component.runtimeProvider = ScopedProvider.of(CompositeFactory(scheduler, uploader, workInitializer, 0))
        return component
    }

    /**
     * Builds a provider query string and a Typeface style, then suspends until the font request
     * completes through FontCallback, which holds the continuation. For a regular-weight upright
     * font the query reads "name=<name>&weight=400&italic=0&besteffort=false" with style 0.
     */
    suspend fun loadFont(font: GoogleFontImpl): Typeface {
        if (font !is GoogleFontImpl) {
            throw IllegalArgumentException("Unknown font type: $font")
        }
        if (font !is GoogleFontImpl) {
            throw IllegalArgumentException("Only GoogleFontImpl supported (actual $font)")
        }
        val weight = font.weight
        val query = "name=${font.name}&weight=${weight.weight}" +
            "&italic=${if (FontStyleValue.same(font.style, 1)) 1 else 0}&besteffort=false"
        val request = FontQuery(query)
        val italic = FontStyleValue.same(font.style, 1)
        // Bold means a weight at or above FontWeightValue.BOLD, so an italic font at that weight
        // gets style 3.
        val bold = weight.compareTo(FontWeightValue.BOLD) >= 0
        // Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic
        val style = if (italic && bold) {
            3
        } else if (!italic) {
            if (bold) 1 else 0
        } else {
            2
        }
        return suspendCancellableCoroutine { continuation ->
            val callback = FontCallback(continuation, font)
            // Uses the calling thread's looper when it has one, otherwise the main looper, so the
            // callback is posted to a thread that can run it.
            val looper = Looper.myLooper() ?: Looper.getMainLooper()
            val handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandlerFactory.create(looper) else Handler(looper)
            FontFetcher.requestFont(context, request, style, false, 0, handler, callback)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun queryApplicationInfo(flags: Int, packageName: String): ApplicationInfo {
        return context.packageManager.getApplicationInfo(packageName, flags)
    }

    /**
     * Buckets the current configuration's dp sizes into 2 to 5, testing the largest class first. A
     * 411 x 891 dp screen with smallest width 411 matches neither of the first two branches and is
     * not under 360, so it returns 3. A 540 dp wide screen returns 4, and a 320 dp wide one
     * returns 2.
     */
    fun getScreenSizeClass(): Int {
        val configuration = context.resources.configuration
        val widthDp: Int = configuration.screenWidthDp
        val heightDp: Int = configuration.screenHeightDp
        return when {
            configuration.smallestScreenWidthDp > 600 || widthDp > 600 || widthDp > 960 && heightDp > 720 || widthDp > 720 && heightDp > 960 -> 5
            widthDp >= 500 || widthDp > 640 && heightDp > 480 || widthDp > 480 && heightDp > 640 -> 4
            widthDp < 360 -> 2
            else -> 3
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun queryPackageInfo(flags: Int, packageName: String): PackageInfo {
        return context.packageManager.getPackageInfo(packageName, flags)
    }

    /**
     * Returns the system ConnectivityManager. The cast is nullable, so a missing service yields
     * null instead of a cast failure.
     */
    override fun get(): Any? {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        val sdkInt = PlatformUtil.SDK_INT
        // Asynchronous adapters on API 31+, or on API 28+ for Amazon TV devices
        if (sdkInt >= 23 && (sdkInt >= 31 ||
                sdkInt >= 28 && context.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen"))
        ) {
            // The track type comes from the format's sample MIME type, so audio and video codecs
            // get adapters built for their own track.
            val trackType = MimeTypeHelper.getTrackType(configuration.format.sampleMimeType)
            MediaLog.i(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type " + PlatformUtil.getTrackTypeString(trackType)
            )
            return AsyncAdapterFactory(trackType).createAdapter(configuration)
        }
        return FallbackAdapterFactory().createAdapter(configuration)
    }

    fun getActionBarHeight(): Int {
        val ctx = context
        val attrs = ctx.obtainStyledAttributes(
            null,
            R.styleable.ActionBar,
            R.attr.actionBarStyle,
            0
        )
        // Falls back to 0 when the style defines no height.
        var actionBarSize = attrs.getLayoutDimension(
            R.styleable.ActionBar_height, 0
        )
        // When tabs are not embedded, the height is capped at the stacked maximum; for example, a
        // 64 px bar with a 48 px cap yields 48.
        if (!ctx.resources.getBoolean(R.bool.abc_action_bar_embed_tabs)) {
            actionBarSize = Math.min(
                actionBarSize,
                ctx.resources.getDimensionPixelSize(
                    R.dimen.abc_action_bar_stacked_max_height
                )
            )
        }
        // Recycles the TypedArray only after the last read, because values cannot be read from it
        // once recycled.
        attrs.recycle()
        return actionBarSize
    }

    /**
     * Kinds 1 to 3 pass this component as the delegate. Kinds 5 and 6 ask the registry for an
     * Int-keyed loader of asset descriptors or input streams. Kinds 4, 7 and every other value get
     * UriResourceLoader with mode 0, 1 or 2, so KIND_CONTEXT and KIND_SERVICE both get mode 2.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            1, 2, 3 -> ResourceIdLoader(context, this)
            4 -> UriResourceLoader(context, 0)
            5 -> ResourceIdLoader(
                context,
                registry.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
            )
            6 -> ResourceIdLoader(
                context,
                registry.build(Int::class.javaObjectType, InputStream::class.java)
            )
            7 -> UriResourceLoader(context, 1)
            else -> UriResourceLoader(context, 2)
        }
    }

    /**
     * Fills an ACTION_INSERT event intent with only the non-empty fields and starts the calendar
     * editor. It reports success, no app found or any other failure.
     */
    fun insertCalendarEvent(
        calendarEvent: CalendarEvent
    ): CalendarInsertResult {
        val ctx = context
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = "vnd.android.cursor.item/event"
            // NEW_TASK lets the activity start from a non-activity context such as the application
            // context kept by some constructors.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (calendarEvent.title.isNotEmpty()) {
                putExtra(CalendarContract.Events.TITLE, calendarEvent.title)
            }
            if (calendarEvent.location.isNotEmpty()) {
                putExtra(CalendarContract.Events.EVENT_LOCATION, calendarEvent.location)
            }
            if (calendarEvent.description.isNotEmpty()) {
                putExtra(CalendarContract.Events.DESCRIPTION, calendarEvent.description)
            }
            if (calendarEvent.startTime.isValidTime()) {
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEvent.startTime)
            }
            // For all-day events the end is pushed one day later, so an end of 0 ms becomes
            // 86,400,000 ms. The validity check below still tests the unshifted endTime.
            val endTime: Long = if (calendarEvent.allDay) {
                calendarEvent.endTime + TimeUnit.DAYS.toMillis(1)
            } else {
                calendarEvent.endTime
            }
            if (calendarEvent.endTime.isValidTime()) {
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            }
            // Time zones are left out for all-day events.
            if (calendarEvent.startTimeZone.isNotEmpty() && !calendarEvent.allDay) {
                putExtra(CalendarContract.Events.EVENT_TIMEZONE, calendarEvent.startTimeZone)
            }
            if (calendarEvent.endTimeZone.isNotEmpty() && !calendarEvent.allDay) {
                putExtra(CalendarContract.Events.EVENT_END_TIMEZONE, calendarEvent.endTimeZone)
            }
            putExtra(CalendarContract.Events.ALL_DAY, calendarEvent.allDay)
            // Only ALLOWED and BUSY add an extra; other values leave access level or availability
            // unset in the intent.
            when (calendarEvent.accessLevel) {
                AccessLevel.ALLOWED -> putExtra(CalendarContract.Events.ACCESS_LEVEL, 2)
            }
            when (calendarEvent.availability) {
                Availability.BUSY -> putExtra(CalendarContract.Events.AVAILABILITY, 0)
            }
        }

        return try {
            ctx.startActivity(intent)
            CalendarInsertSuccess
        } catch (exception: ActivityNotFoundException) {
            CalendarInsertNoApp
        } catch (exception: Exception) {
            CalendarInsertFailure
        }


    }

    /**
     * Note the argument order: latitude comes first in the URI, so openInMaps("-83.0", "42.3")
     * builds "google.navigation:q=42.3,-83.0".
     */
    fun openInMaps(
        longitude: String,
        latitude: String
    ): ScoreApiResult {
        val ctx = context
        val intent = Intent(Intent.ACTION_VIEW).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse("google.navigation:q=$latitude,$longitude")
            // Pinning the package means that, when that app is absent, startActivity throws
            // ActivityNotFoundException, which produces the install_maps message.
            setPackage("com.google.android.apps.maps")
        }
        return try {
            ctx.startActivity(intent)
            ScoreApiResult.Success
        } catch (exception: ActivityNotFoundException) {
            NoApplicationFound(ctx.getString(R.string.install_maps))
        } catch (exception: Exception) {
            UnknownError(ctx.getString(R.string.open_in_maps_error))
        }


    }

    /** Opens the share sheet on [text] (with [title]); the callers' name for [shareText]. */
    fun share(title: String, text: String): ApiResult = shareText(title, text)
    /**
     * Same behaviour as share, under another caller name.
     */
    fun shareUiText(title: String, text: String): ApiResult = shareText(title, text)

    /** Opens the maps app on a place; the callers' name for [openInMaps]. */
    fun open(longitude: String, latitude: String): ScoreApiResult = openInMaps(longitude, latitude)

    /**
     * Wraps a plain-text ACTION_SEND intent in a chooser with no chooser title. EXTRA_TITLE is
     * added only for a non-empty title.
     */
    fun shareText(
        title: String,
        text: String
    ): ApiResult {
        val ctx = context
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            if (title.isNotEmpty()) putExtra(Intent.EXTRA_TITLE, title)
        }
        return try {
            val chooser = Intent.createChooser(intent, null)
            // The flag goes on the chooser because that is the intent actually started; the inner
            // send intent carries no flags.
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ctx.startActivity(chooser)
            ApiResult.Success
        } catch (exception: ActivityNotFoundException) {
            ApiResult.NoApp(ctx.getString(R.string.no_share_text_app))
        } catch (exception: Exception) {
            ApiResult.Error(ctx.getString(R.string.share_text_error))
        }
    }

    /**
     * For a call from this app's own uid, which includes calls made outside any binder
     * transaction, it reports whether this app runs as an instant app. For another uid it reports
     * whether that caller's package is an instant app, and false when the uid has no package name.
     */
    fun isCallerTrusted(): Boolean {
        return if (Binder.getCallingUid() == android.os.Process.myUid()) {
            InstantApps.isInstantApp(context)
        } else {
            context.packageManager.getNameForUid(Binder.getCallingUid())
                ?.let { packageName ->
                    return context.packageManager.isInstantApp(packageName)
                }
            return false
        }
    }

    companion object {

        /**
         * Neither kind constant falls in build's 1 to 7 range, so components made with them load
         * through UriResourceLoader mode 2.
         */
        const val KIND_CONTEXT = 19
        const val KIND_SERVICE = 15

        /**
         * Only the language code is rewritten: "iw" stays "iw" on Android 10 and later and becomes
         * "he" below it, while other languages pass through. Country and display name are copied
         * from the locale unchanged.
         */
        fun localeInfo(locale: Locale) = LocaleFrameworkDto(
            language = if (locale.language == "iw") {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "iw" else "he"
            } else {
                locale.language
            },
            country = locale.country,
            displayName = locale.displayName
        )

        /**
         * Stores the context as given, without switching to the application context, under
         * KIND_CONTEXT.
         */
        fun create(context: Context): ApplicationComponent {
            val component = ApplicationComponent(KIND_CONTEXT)
            component.context = context
            return component
        }
    }
}
