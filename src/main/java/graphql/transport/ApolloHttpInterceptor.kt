/*
 * Turns a GraphQL operation request into an HTTP POST and returns a cold Flow that sends it
 * through an EngineInterceptor bound to this instance and emits one OperationResponse. execute
 * gathers headers and writes operation name, variables, query and extensions as one JSON object.
 * It sends that JSON alone, or wrapped with any file uploads found in the variables. Nothing is
 * sent until the Flow is collected. The emitted response carries the request's UUID and an
 * HttpResponseInfo in its execution context, and dispose forwards to every interceptor in the
 * interceptors list.
 */
package graphql.transport

import graphql.api.CustomScalarAdapters
import graphql.api.OperationResponse
import graphql.body.ByteStringHttpBody
import graphql.client.HttpRequest
import graphql.composer.RequestComposer
import graphql.engine.HttpEngine
import graphql.http.ExtensionsWriter
import graphql.http.HttpBody
import graphql.http.HttpHeader
import graphql.http.HttpMethod
import graphql.http.HttpResponse
import graphql.http.UploadsHttpBody
import graphql.json.BufferJsonWriter
import graphql.network.ApolloInterceptor
import graphql.platform.PlatformConstants
import graphql.request.OperationRequest
import graphql.upload.FileUploadAwareJsonWriter
import graphql.url.urlEncode
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okio.Buffer

class ApolloHttpInterceptor(
    val endpoint: RequestComposer,
    val config: HttpEngine,
    val interceptors: ArrayList<EngineInterceptor>
) : ApolloInterceptor {

    /**
     * Built once from this instance and shared by every Flow that execute returns.
     */
    val observer = EngineInterceptor(this)

    companion object {
        @JvmStatic
        fun withRequestUuid(
            transport: ApolloHttpInterceptor,
            response: OperationResponse,
            requestUuid: UUID,
            httpResponse: HttpResponse
        ): OperationResponse {
            val builder = response.newBuilder()
            // Copies the request's UUID onto the response so a caller can match the response to
            // its request.
            builder.requestUuid = requestUuid
            PlatformConstants.DEFAULT
            System.currentTimeMillis()
            val info = HttpResponseInfo()
            // Adds the info element to the existing execution context rather than replacing that
            // context.
            builder.executionContext = builder.executionContext.plus(info)
            return builder.build()
        }
    }

    fun execute(request: OperationRequest): Flow<OperationResponse> {
        val scalarAdaptersKey = CustomScalarAdapters.Key
        val executionContext = request.executionContext
        // The !! means a request whose execution context lacks scalar adapters throws here, before
        // any Flow is returned.
        val customScalarAdapters = executionContext.get(scalarAdaptersKey)!! as CustomScalarAdapters
        val composer = endpoint
        val scalarAdapters =
            executionContext.get(scalarAdaptersKey) as CustomScalarAdapters? ?: CustomScalarAdapters.Empty

        val operation = request.operation
        val httpRequestBuilder = ArrayList<HttpHeader>()
        // Operation id and name headers come first, then Accept, and the request's own headers are
        // appended last, so duplicates are kept rather than replaced.
        httpRequestBuilder.add(HttpHeader("X-APOLLO-OPERATION-ID", operation.id()))
        httpRequestBuilder.add(HttpHeader("X-APOLLO-OPERATION-NAME", operation.name()))
        httpRequestBuilder.add(HttpHeader("Accept", "multipart/mixed; deferSpec=20220824, application/json"))
        request.httpHeaders?.let { httpRequestBuilder.addAll(it) }

        // the request method is fixed to POST, so the GET branch is never taken
        val method = HttpMethod.Post
        val url = composer.serverUrl
        val httpRequest = when (method) {
            HttpMethod.Get -> {
                val parameters = LinkedHashMap<String, String>()
                parameters["operationName"] = operation.name()
                val buffer = Buffer()
                val jsonWriter = BufferJsonWriter(buffer)
                val uploadsWriter = FileUploadAwareJsonWriter(jsonWriter)
                uploadsWriter.beginObject()
                operation.serializeVariables(uploadsWriter, scalarAdapters)
                uploadsWriter.endObject()
                check(uploadsWriter.collectedUploads.isEmpty()) {
                    "FileUpload and Http GET are not supported at the same time"
                }
                parameters["variables"] = buffer.readUtf8()
                parameters["query"] = operation.document()

                val urlBuilder = StringBuilder()
                urlBuilder.append(url)
                // Continues an existing query string with '&', otherwise inserts '?' once. For
                // example, a URL ending in ?v=1 gets &operationName=..., while one with no '?'
                // gets ?operationName=... followed by & before later parameters.
                var hasQuestionMark = url.contains("?")
                for ((name, value) in parameters) {
                    if (hasQuestionMark) {
                        urlBuilder.append('&')
                    } else {
                        urlBuilder.append('?')
                        hasQuestionMark = true
                    }
                    urlBuilder.append(name.urlEncode())
                    urlBuilder.append('=')
                    urlBuilder.append(value.urlEncode())
                }
                val getUrl = urlBuilder.toString()

                val requestHeaders = ArrayList<HttpHeader>()
                requestHeaders.addAll(httpRequestBuilder)
                HttpRequest(HttpMethod.Get, getUrl, requestHeaders, null)
            }
            HttpMethod.Post -> {
                val query = operation.document()
                val requestHeaders = ArrayList<HttpHeader>()
                requestHeaders.addAll(httpRequestBuilder)
                val extensionsWriter = ExtensionsWriter(0, operation.id(), false)

                val buffer = Buffer()
                val jsonWriter = BufferJsonWriter(buffer)
                jsonWriter.beginObject()
                jsonWriter.name("operationName")
                jsonWriter.value(operation.name())
                jsonWriter.name("variables")
                // The upload-aware writer wraps the same JSON writer, so variables go into the
                // body while file uploads are collected to the side.
                val uploadsWriter = FileUploadAwareJsonWriter(jsonWriter)
                uploadsWriter.beginObject()
                operation.serializeVariables(uploadsWriter, scalarAdapters)
                uploadsWriter.endObject()
                // Read only after endObject, once all variables have been serialized.
                val uploads = uploadsWriter.collectedUploads
                jsonWriter.name("query")
                jsonWriter.value(query)
                // Extensions are written after query, inside the same top-level object that is
                // closed on the next line.
                extensionsWriter.invoke(jsonWriter)
                jsonWriter.endObject()

                // Drains the whole buffer into bytes after the JSON object is complete.
                val operationByteString = buffer.readByteString(buffer.size)
                // With no uploads the JSON bytes are the whole body; otherwise UploadsHttpBody
                // combines the collected uploads with those bytes.
                val body: HttpBody = if (uploads.isEmpty()) {
                    ByteStringHttpBody(operationByteString)
                } else {
                    UploadsHttpBody(uploads, operationByteString)
                }
                HttpRequest(method, url, requestHeaders, body)
            }
        }

        return flow {
            // The HTTP request is built eagerly in execute, but it is sent only when the Flow is
            // collected, and it is sent again on each new collection.
            val httpResponse = observer.intercept(httpRequest)
            val response = httpResponse.toOperationResponse(request.operation, customScalarAdapters)
            emit(withRequestUuid(this@ApolloHttpInterceptor, response, request.requestUuid, httpResponse))
        }
    }

    override fun dispose() {
        // Disposes each interceptor in list order.
        interceptors.forEach { it.dispose() }
    }
}
