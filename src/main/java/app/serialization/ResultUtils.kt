package app.serialization

import android.content.Context
import app.core.base.DataResult
import app.core.base.DataResultSuccess
import app.coroutines.LazyHolder
import app.coroutines.Success
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Base of the chat thread's screen actions (SendMessage, MessageDetails, RemoveMessageFlag...), and, in its
 * companion, helpers on outcomes for Kotlin and Java callers: a [LazyHolder] ([Success] with its data, or a
 * failure) or a [DataResult] ([DataResultSuccess] or a failure); and a few small value helpers.
 */
abstract class ResultUtils {
    companion object {
        private fun dataOf(result: Any?): Any? = when (result) {
            is Success -> result.result
            is DataResultSuccess<*> -> result.data
            else -> null
        }

        /** True when the outcome is a [Success] or a [DataResultSuccess]. */
        @JvmStatic
        fun isSuccess(result: Any?): Boolean = result is Success || result is DataResultSuccess<*>

        /** True when the outcome is neither a [Success] nor a [DataResultSuccess]. */
        @JvmStatic
        fun isFailure(result: Any?): Boolean = !isSuccess(result)

        /** The data of a [Success] or a [DataResultSuccess], null for any other outcome. */
        @JvmStatic
        fun unwrap(result: Any?): Any? = dataOf(result)

        /** The data of a [Success] or a [DataResultSuccess], null for any other outcome. */
        @JvmStatic
        fun valueOrNull(result: Any?): Any? = dataOf(result)

        /** The data of a [Success] or a [DataResultSuccess], null for any other outcome. */
        @JvmStatic
        fun getOrNull(result: Any?): Any? = dataOf(result)

        /** The data of a [Success] or a [DataResultSuccess] as the type the caller expects, else null. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> dataOrNull(result: Any?): T? = dataOf(result) as T?

        /** The holder's lazily computed value: the data of a [Success], else null. */
        @JvmStatic
        fun getLazyValue(holder: LazyHolder): Any? = holder.lazyValue.value

        /** [onSuccess] with the data of a successful outcome, else [onFailure] with the outcome. */
        @JvmStatic
        fun <R> fold(result: Any?, onSuccess: (Any?) -> R, onFailure: (Any?) -> R): R =
            if (isSuccess(result)) onSuccess(dataOf(result)) else onFailure(result)

        /** Runs [onSuccess] with the data of a successful outcome, else [onFailure]. */
        @JvmStatic
        fun handle(result: Any?, onSuccess: (Any?) -> Unit, onFailure: () -> Unit) {
            if (isSuccess(result)) onSuccess(dataOf(result)) else onFailure()
        }

        /** Each outcome as the data of a [Success], or null. */
        @JvmStatic
        fun mapResult(flow: Flow<LazyHolder?>): Flow<Any?> = flow.map { (it as? Success)?.result }

        /** Each outcome as the data of a [Success], or null. */
        @JvmStatic
        fun toResultFlow(flow: Flow<LazyHolder?>): Flow<Any?> = flow.map { (it as? Success)?.result }

        /** Each outcome as the list a [Success] carries, an empty list for any other outcome. */
        @JvmStatic
        fun toFlow(flow: Flow<LazyHolder?>): Flow<List<Any?>> =
            flow.map { ((it as? Success)?.result as? List<*>)?.toList() ?: emptyList() }

        /** A flag stored as a number: true for any value but 0. */
        @JvmStatic
        fun toBoolean(value: Long): Boolean = value != 0L

        /** True for the id of a real item (ids are positive; the root folder is -1). */
        @JvmStatic
        fun isValid(id: Long): Boolean = id > 0L

        /** Play's in-app update manager for the application. */
        @JvmStatic
        fun createAppUpdateManager(context: Context): AppUpdateManager = AppUpdateManagerFactory.create(context)
    }
}
