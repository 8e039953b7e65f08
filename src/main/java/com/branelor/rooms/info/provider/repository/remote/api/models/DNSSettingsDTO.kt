/*
 * Gson model carrying five optional endpoint URL strings, each mapped by JsonKey to the JSON key
 * of the same name.
 */
package com.branelor.rooms.info.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The properties have no defaults but are all nullable, so absent keys arrive as null.
 */
@Keep
data class DNSSettingsDTO(

    @JsonKey("badgesHttpsUrl")
    val badgesHttpsUrl: String?,
    @JsonKey("badgesWssUrl")
    val badgesWssUrl: String?,
    @JsonKey("chatBaseUrl")
    val chatBaseUrl: String?,
    @JsonKey("lmsChatWebsocketsUrl")
    val lmsChatWebsocketsUrl: String?,
    @JsonKey("graphqlWebsocketsUrl")
    val graphqlWebsocketsUrl: String?

)
