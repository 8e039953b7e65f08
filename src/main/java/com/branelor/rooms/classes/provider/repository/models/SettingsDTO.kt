/*
 * Holds on/off flags for a class's features, each read from a short JSON key such as "messages" or
 * "classwork".
 */
package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to null, so an absent key stays distinct from false; only classInfo also
 * accepts class_info.
 */
@Keep
data class SettingsDTO(
    @SerializedName("documents")
    val isDocumentsEnabled: Boolean? = null,
    @SerializedName("messages")
    val isMessagesEnabled: Boolean? = null,
    @SerializedName(alternate = ["class_info"], value = "classInfo")
    val isClassInfoEnabled: Boolean? = null,
    @SerializedName("announcements")
    val isAnnouncementsEnabled: Boolean? = null,
    @SerializedName("classwork")
    val isClassworkEnabled: Boolean? = null,
    @SerializedName("behavior")
    val isBehaviorEnabled: Boolean? = null,
    @SerializedName("materials")
    val isMaterialsEnabled: Boolean? = null,
)
