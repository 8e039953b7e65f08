package app.helpers

import android.content.Context
import android.os.Bundle
import app.device.ContextCallback
import app.core.SdkCore
import app.crypto.CryptoProvider
import app.device.NetworkInfo
import app.deviceinfo.SdkInfo
import app.events.EventListener
import androidx.lifecycle.Lifecycle.State as HostLifecycleState
import app.locale.LocaleRecord
import app.locale3.LocaleOption
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavViewModelStoreProvider as ViewModelStore
import app.records.RecordReader
import app.removal.RemovalReason
import app.session.SessionRecord
import app.upload.BatchData
import app.upload.BatchId
import app.upload.UploadListener
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.H3_2
import com.google.android.gms.internal.measurement.R3
import com.google.android.gms.internal.measurement.T3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.c3_2
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.n_2
import com.launchdarkly.sdk.android.t_2
import data.DataListener
import data.ViewportHint
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.UUID
import javax.crypto.Mac

/**
 * Shared implementation whose behaviour for [getValue] is selected by [variant].
 */
class ConfigHelper(val variant: Int) : ConfigSource, t_2, EventListener, UploadListener, CryptoProvider, DataListener,
    RecordReader, SdkInfo {

    constructor(basePaginationDataMapper: AppDataHelper) : this(14)

    constructor(config: n_2?) : this(6)

    constructor(context: Context) : this(21) {
        context.applicationContext
    }

    // Each variant reads a different measurement flag.
    override fun getValue(): Any? {
        when (variant) {
            0 -> {
                a3_2.C.get()
                return (c3_2.u.a() as Long).toInt()
            }
            1 -> {
                F3_2.C.get()
                return H3_2.a.a() as Boolean
            }
            2 -> {
                a3_2.C.get()
                return (c3_2.j0.a() as Long).toInt()
            }
            else -> {
                R3.C.get()
                return T3_2.g.a() as Boolean
            }
        }
    }

    override fun attach(context: Context) {
    }

    override fun initialize(datadogContext: NetworkInfo, callback: ContextCallback) {
    }

    override fun onBatchRemoved(batchId: BatchId, removalReason: RemovalReason, removeData: Boolean) {
    }

    override fun peekBatch(): BatchData? {
        return null
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any? {
        return if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
    }

    override fun onViewportHint(viewportHint: ViewportHint) {
    }

    override fun onSdkInitialized(sdkCore: SdkCore, context: Context) {
    }

    override fun onValueChanged(value: String) {
    }

    override fun read(record: SessionRecord): Any? {
        return record.sessionState
    }

    override fun getConfigName(): String {
        return ""
    }

    override fun p(context: LDContext): LDContext {
        return context
    }

    companion object {
        /** [toLocaleModels] of a locales source's data (a list of [LocaleRecord]s). */
        @Suppress("UNCHECKED_CAST")
        fun toLocaleModels(data: Any?): ArrayList<LocaleOption> = toLocaleModels(data as List<LocaleRecord>)

        @JvmStatic
        fun toLocaleModels(diskLocales: List<LocaleRecord>): ArrayList<LocaleOption> {
            return diskLocales.mapTo(ArrayList(diskLocales.size)) {
                LocaleOption(
                    it.displayName,
                    it.code
                )
            }
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?, destination: Destination, arguments: Bundle?,
            hostLifecycleState: HostLifecycleState, viewModel: ViewModelStore?
        ): BackStackEntry {
            val id = UUID.randomUUID().toString()
            return (BackStackEntry.create(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModel,
                id,
                null
            ))
        }
    }
}
