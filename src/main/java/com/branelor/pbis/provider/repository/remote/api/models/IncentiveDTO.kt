/*
 * Describes one incentive: its title, class name, integer value, type, icon URL and creation time,
 * kept as raw text.
 */
package com.branelor.pbis.provider.repository.remote.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Snake_case is the primary name here, so Gson writes incentive_id, icon_url and created_at but
 * still reads their camelCase forms.
 */
@Keep
data class IncentiveDTO(
    @SerializedName(alternate = ["incentiveId"], value = "incentive_id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("class_name")
    val className: String? = null,
    @SerializedName("value")
    val value: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName(alternate = ["iconUrl"], value = "icon_url")
    val icon: String? = null,
    @SerializedName(alternate = ["createdAt"], value = "created_at")
    val createdAt: String? = null
)
