package urls

import app.chat.model2.ErrorWithStringRes
import app.chat.model2.FormsStatus
import app.chat.model2.LoadingResult
import app.chat.model2.SuccessWithStringRes
import com.google.gson.Gson
import forms.models.Form
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The (v1) form at an address (OwnerFunction case 0, the forms screen's form list URL): loading, then the form
 * as [repository] reads it, or the error.
 */
class UrlRequest(private val repository: FormUrlRepository, private val url: String) {
    val result: Flow<FormsStatus> = flow {
        emit(LoadingResult(null))
        emit(repository.load(url))
    }.flowOn(Dispatchers.IO)
}

/** Reads a (v1) form from its address: the JSON document there, as a [Form]. */
class FormUrlRepository(private val client: OkHttpClient = OkHttpClient(), private val gson: Gson = Gson()) {

    fun load(url: String): FormsStatus = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val body = response.body?.string()
            if (!response.isSuccessful || body == null) {
                ErrorWithStringRes(null, response.message, response.code)
            } else {
                SuccessWithStringRes(gson.fromJson(body, Form::class.java))
            }
        }
    } catch (e: Exception) {
        ErrorWithStringRes(null, e.message ?: "")
    }
}
