package app.bridge

import G1.B_2
import kotlin.jvm.functions.Function1 as Q
import K.e0_2
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsetsController
import android.view.accessibility.AccessibilityNodeInfo
import app.attachments.api.AttachmentApi
import com.branelor.attachments.provider.domain.models.Attachment
import com.branelor.attachments.provider.repository.remote.api.models.CreateAttachmentRequestDTO
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chippewahillsmi.R
import com.launchdarkly.sdk.android.E_2
import app.session2.isSuccess
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.attachments.ui.AttachmentActions as AttachmentListener
import formcache.FormsCache
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Collections
import java.util.Properties
import okhttp3.MediaType as D_2
import app.remote.mapper.RemoteDataMapper
import app.core.base.GenericError
import app.core.base.DataResult as RemoteResult
import app.core.base.DataResultFailure as ResultError
import app.core.base.DataResultSuccess as ResultSuccess
import app.ui.showStatusSnackbar
import app.ui.showStatusSnackbarWithAction
import app.sync.MutexHolder

open class ContentWrapper : F2.z_2, G1.d_2, G1.f_2, Hg.v_2, AttachmentListener {

    // Selects which role this instance plays
    @JvmField
    val kind: Int

    // Role-specific delegate
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(configuration: L4.b_2) {
        kind = 28
        val instanceName = configuration.a
        var projectDir = configuration.c
        if (projectDir == null) {
            projectDir = File("/tmp/amplitude-identity/" + instanceName)
        }
        P5.i0_2.n(projectDir)

        val propertyStorage = A0.d_2(projectDir, instanceName, configuration.d)
        this.target = propertyStorage
        val propertiesFile = propertyStorage.D as File

        var propertyFileReadSuccess = false
        if (propertiesFile.exists()) {
            try {
                FileInputStream(propertiesFile).use { reader ->
                    (propertyStorage.C as Properties).load(reader)
                }
                propertyFileReadSuccess = true
            } catch (error: Throwable) {
                // Delete property file if it fails to load
                propertiesFile.delete()
                val logger = propertyStorage.E as B4.a_2?
                logger?.a("Failed to load property file with path " + propertiesFile.absolutePath + ", error stacktrace: " + E_2.z(error))
            }
        }

        // file is missing or unreadable, create parent directories and file
        if (!propertyFileReadSuccess) {
            propertiesFile.parentFile.mkdirs()
            propertiesFile.createNewFile()
        }

        val storage = this.target as A0.d_2

        val newDeploymentKey = "YOUR_AMPLITUDE_API_KEY"

        val existingDeploymentKey: String? = (storage.C as Properties).getProperty("api_key", null)

        // Stored identity is cleared when it was saved under a different key
        val isSameDeploymentKey = if (existingDeploymentKey == null) true else existingDeploymentKey == newDeploymentKey

        if (!isSameDeploymentKey) {
            val lastKnownPropertyKeys = listOf("user_id", "device_id", "api_key", "experiment_api_key")
            for (key in lastKnownPropertyKeys) {
                (storage.C as Properties).remove(key)
            }
            storage.H()
        }

        storage.D("api_key", newDeploymentKey)
    }

    companion object {
        @JvmStatic
        fun collectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): ContentWrapper {
            val info = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode)
            return ContentWrapper(7, info)
        }

        @JvmStatic
        fun responseStream(connection: HttpURLConnection): InputStream {
            return try {
                connection.inputStream
            } catch (e: IOException) {
                // Falls back to the error stream when the response body cannot be read
                connection.errorStream
            }
        }
    }

    constructor(info: ContentInfo) {
        kind = 3
        target = info
    }

    constructor(data: ClipData, source: Int) {
        kind = 2
        target = Bh.i_2.f(data, source)
    }

    constructor(brandRepository: ContentWrapper, overloadTag: Byte) {
        kind = 18
        target = brandRepository
    }

    constructor(remote: RemoteDataMapper) {
        kind = 23
        target = remote
    }

    constructor(formsCache: FormsCache) {
        kind = 29
        target = formsCache
    }

    constructor(configuration: s4.h_2) {
        kind = 16
        target = configuration
    }

    constructor(remote: ContentWrapper) {
        kind = 14
        target = remote
    }

    constructor(api: AttachmentApi) {
        kind = 17
        target = api
    }

    constructor(cache: MutexHolder) {
        kind = 15
        target = cache
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    constructor(view: View) {
        kind = 5
        if (Build.VERSION.SDK_INT >= 30) {
            val b = B_2(view)
            b.b = view
            target = b
        } else {
            target = G1.z_2(view)
        }
    }

    constructor(controller: WindowInsetsController) {
        kind = 5
        val b = B_2(null)
        b.c = controller
        target = b
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 4
        target = GestureDetector(context, listener, null)
    }

    constructor() {
        kind = 8
        target = androidx.core.view.accessibility.AccessibilityNodeProviderCompat(this)
    }

    @Throws(IOException::class)
    fun openPostConnection(): J4.r_2 {
        val host = when ((target as s4.h_2).h) {
            E4.d_2.EU -> "https://api.eu.amplitude.com/2/httpapi"
            else -> "https://api2.amplitude.com/2/httpapi"
        }
        val url: URL
        try {
            url = URL(host)
        } catch (e: MalformedURLException) {
            throw IOException("Attempted to use malformed url: " + host, e)
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestMethod("POST")
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.setRequestProperty("Accept", "application/json")
        connection.setDoOutput(true)
        connection.setDoInput(true)

        connection.setConnectTimeout(15000)
        connection.setReadTimeout(201000)
        val stream = connection.getOutputStream()
        return J4.r_2(connection, stream, this)
    }

    suspend fun createAttachment(organizationId: String, attachment: Attachment): RemoteResult {
        val response = try {
            val request = CreateAttachmentRequestDTO(attachment.fileName, attachment.mimeType, attachment.altText)
            (target as AttachmentApi).createAttachment(organizationId, request)
        } catch (e: Exception) {
            return ResultError(GenericError)
        }
        if (!response.isSuccessful) {
            return ResultError(GenericError)
        }
        val data = response.body() ?: return ResultError(GenericError)
        return ResultSuccess(
            Attachment(
                data.id ?: "",
                data.presignedUrl ?: "",
                data.publicUrl ?: "",
                data.fileName ?: "",
                data.mimeType ?: "",
                isFlagged = data.isFlagged
            )
        )
    }

    override fun k() {
        val communication = target as Hg.x_2
        for (apiClient in communication.j.values as Iterable<Gg.a_2>) {
            apiClient.f()
        }
        communication.q.p = Collections.emptySet()
    }

    override fun h(flags: Int) {
        Bh.i_2.w(target as ContentInfo.Builder, flags)
    }

    override fun e() {
        val communication = target as Hg.x_2
        communication.e.lock()
        try {
            communication.o = Hg.r_2(communication, communication.l, communication.m, communication.h, communication.n, communication.e, communication.g)
            communication.o.k()
            communication.f.signalAll()
        } finally {
            communication.e.unlock()
        }
    }

    suspend fun sendEvents(organizationId: String, events: List<*>): RemoteResult {
        val response = try {
            (target as AttachmentApi).deleteAttachments(organizationId, events.joinToString(","))
        } catch (e: Exception) {
            return ResultError(GenericError)
        }
        if (!response.isSuccessful) {
            return ResultError(GenericError)
        }
        return ResultSuccess(Unit)
    }

    override fun build(): G1.g_2 = G1.g_2(ContentWrapper((target as ContentInfo.Builder).build()))

    override fun b(bundle: Bundle?) {}

    override fun q(result: Fg.b_2?, api: Gg.c_2?, optional: Boolean) {}

    fun getRootCompat(rootInfo: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? = null

    override fun c() {
        val renderer = target as F2.l
        q2.a_2.j(renderer.s1)
        val surface = renderer.s1
        val dispatcher = renderer.h1
        val handler = dispatcher.C as Handler?
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(Di.q_2(dispatcher, surface, elapsedRealtime))
        }
        renderer.v1 = true
    }

    override fun l(): Int = (target as ContentInfo).flags

    override fun d(extras: Bundle?) {
        Bh.i_2.y(target as ContentInfo.Builder, extras)
    }

    override fun a(): ClipData = (target as ContentInfo).clip

    fun onResult(i: Int, info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat?, str: String?, bundle: Bundle?) {}

    override fun j(cause: Int) {}

    override fun onAttachmentShared(message: String) {
        val binding = (target as MessagesThreadFragment).binding
        if (binding != null) {
            val rootView = binding.root
            if (rootView != null) {
                rootView.showStatusSnackbarWithAction(R.string.error_message, true)
            }
        }
    }

    override fun o(): Int = (target as ContentInfo).source

    override fun n(): Boolean = true

    override fun i() {
        (target as F2.l).K0(0, 1)
    }

    override fun onAttachmentOpened(url: String) {
        val fragment = target as MessagesThreadFragment
        val binding = fragment.binding
        if (binding != null) {
            val rootView = binding.root
            if (rootView != null) {
                val message = fragment.resources.getString(R.string.download_successful)
                rootView.showStatusSnackbar(message, false)
            }
        }
    }

    override fun m(): ContentInfo = target as ContentInfo

    override fun g(linkUri: Uri?) {
        Bh.i_2.x(target as ContentInfo.Builder, linkUri)
    }

    fun getRoot(focus: Int): androidx.core.view.accessibility.AccessibilityNodeInfoCompat? = null

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeEncodedValue(value: Long) {
        val value_m = c1.m_2.b(value)
        val encodedValueInt = when {
            c1.n_2.a(value_m, 0L) -> 0
            c1.n_2.a(value_m, 4294967296L) -> 1
            c1.n_2.a(value_m, 8589934592L) -> 2
            else -> 0
        }
        writeByte2(encodedValueInt.toByte())
        if (!c1.n_2.a(c1.m_2.b(value), 0L)) {
            writeFloat2(c1.m_2.c(value))
        }
    }

    suspend fun uploadFile(organizationId: String, file: File, mimeType: String?): RemoteResult {
        val response = try {
            val mediaType: D_2? = if (mimeType != null) mimeType.toMediaTypeOrNull() else null
            val body = file.asRequestBody(mediaType)
            (target as AttachmentApi).updateAttachment(organizationId, body)
        } catch (e: Exception) {
            return ResultError(GenericError)
        }
        if (!response.isSuccessful) {
            return ResultError(GenericError)
        }
        return ResultSuccess(Unit)
    }

    suspend fun getBrand(id: String): Any {
        val brandResult = ((target as ContentWrapper).target as RemoteDataMapper).fetchBrand(id)
        if (!brandResult.isSuccess()) {
            return DataResultFailure(GenericError)
        }
        return DataResultSuccess((brandResult as ResultSuccess<*>).data)
    }

    override fun toString(): String {
        if (kind != 3) {
            return super.toString()
        }
        return "ContentInfoCompat{" + (target as ContentInfo) + "}"
    }

    fun mapKeyCode(event: KeyEvent): Int {
        when (kind) {
            20 -> {
                val isShortcutModifierPressed = target as Q<Any?, Any?>
                var command = 0
                if (!(isShortcutModifierPressed.invoke(y0.c_2(event)) as Boolean) || !event.isShiftPressed) {
                    if (isShortcutModifierPressed.invoke(y0.c_2(event)) as Boolean) {
                        val key = y0.d_2.w(event)
                        if (y0.b_2.a(key, e0_2.b) || y0.b_2.a(key, e0_2.q)) {
                            return 17
                        }
                        if (!y0.b_2.a(key, e0_2.d)) {
                            if (y0.b_2.a(key, e0_2.f)) {
                                return 19
                            }
                            if (y0.b_2.a(key, e0_2.a)) {
                                return 26
                            }
                            if (y0.b_2.a(key, e0_2.e)) {
                                return 47
                            }
                            if (y0.b_2.a(key, e0_2.g)) {
                                command = 46
                            }
                            return command
                        }
                    } else {
                        if (event.isCtrlPressed) {
                            return command
                        }
                        if (event.isShiftPressed) {
                            val key = Sf.o_2.g(event.keyCode)
                            if (y0.b_2.a(key, e0_2.i)) {
                                return 27
                            }
                            if (y0.b_2.a(key, e0_2.j)) {
                                return 28
                            }
                            if (y0.b_2.a(key, e0_2.k)) {
                                return 29
                            }
                            if (y0.b_2.a(key, e0_2.l)) {
                                return 30
                            }
                            if (y0.b_2.a(key, e0_2.m)) {
                                return 31
                            }
                            if (y0.b_2.a(key, e0_2.n)) {
                                return 32
                            }
                            if (y0.b_2.a(key, e0_2.o)) {
                                return 39
                            }
                            if (y0.b_2.a(key, e0_2.p)) {
                                return 40
                            }
                            if (!y0.b_2.a(key, e0_2.q)) {
                                return command
                            }
                        } else {
                            val key = Sf.o_2.g(event.keyCode)
                            if (y0.b_2.a(key, e0_2.i)) {
                                return 1
                            }
                            if (y0.b_2.a(key, e0_2.j)) {
                                return 2
                            }
                            if (y0.b_2.a(key, e0_2.k)) {
                                return 11
                            }
                            if (y0.b_2.a(key, e0_2.l)) {
                                return 12
                            }
                            if (y0.b_2.a(key, e0_2.m)) {
                                return 13
                            }
                            if (y0.b_2.a(key, e0_2.n)) {
                                return 14
                            }
                            if (y0.b_2.a(key, e0_2.o)) {
                                return 7
                            }
                            if (y0.b_2.a(key, e0_2.p)) {
                                return 8
                            }
                            if (y0.b_2.a(key, e0_2.r)) {
                                return 44
                            }
                            if (y0.b_2.a(key, e0_2.s)) {
                                return 20
                            }
                            if (y0.b_2.a(key, e0_2.t)) {
                                return 21
                            }
                            if (!y0.b_2.a(key, e0_2.u)) {
                                if (y0.b_2.a(key, e0_2.v)) {
                                    return 19
                                }
                                if (y0.b_2.a(key, e0_2.w)) {
                                    return 17
                                }
                                if (y0.b_2.a(key, e0_2.x)) {
                                    command = 45
                                }
                                return command
                            }
                        }
                    }
                    return 18
                }
                if (!y0.b_2.a(Sf.o_2.g(event.keyCode), e0_2.g)) {
                    return command
                }
                return 47
            }
            else -> {
                var command = 0
                if (event.isShiftPressed && event.isCtrlPressed) {
                    val key = Sf.o_2.g(event.keyCode)
                    if (y0.b_2.a(key, e0_2.i)) {
                        command = 35
                    } else if (y0.b_2.a(key, e0_2.j)) {
                        command = 36
                    } else if (y0.b_2.a(key, e0_2.k)) {
                        command = 38
                    } else if (y0.b_2.a(key, e0_2.l)) {
                        command = 37
                    }
                } else if (event.isCtrlPressed) {
                    val key = Sf.o_2.g(event.keyCode)
                    if (y0.b_2.a(key, e0_2.i)) {
                        command = 4
                    } else if (y0.b_2.a(key, e0_2.j)) {
                        command = 3
                    } else if (y0.b_2.a(key, e0_2.k)) {
                        command = 6
                    } else if (y0.b_2.a(key, e0_2.l)) {
                        command = 5
                    } else if (y0.b_2.a(key, e0_2.c)) {
                        command = 20
                    } else if (y0.b_2.a(key, e0_2.t)) {
                        command = 23
                    } else if (y0.b_2.a(key, e0_2.s)) {
                        command = 22
                    } else if (y0.b_2.a(key, e0_2.h)) {
                        command = 43
                    }
                } else if (event.isShiftPressed) {
                    val key = Sf.o_2.g(event.keyCode)
                    if (y0.b_2.a(key, e0_2.o)) {
                        command = 41
                    } else if (y0.b_2.a(key, e0_2.p)) {
                        command = 42
                    }
                } else if (event.isAltPressed) {
                    val key = Sf.o_2.g(event.keyCode)
                    if (y0.b_2.a(key, e0_2.s)) {
                        command = 24
                    } else if (y0.b_2.a(key, e0_2.t)) {
                        command = 25
                    }
                }
                // Unmatched keys fall back to the wrapped mapping
                return if (command == 0) (target as ContentWrapper).mapKeyCode(event) else command
            }
        }
    }
}
