/*
 * Describes one class as Gson reads it: its name, colour code, ids, published flag, owner and
 * teachers, and its room and building ids.
 */
package com.branelor.rooms.classes.provider.repository.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Fields with an alternate name accept either the camelCase or the snake_case key when parsed, but
 * Gson writes only the camelCase value name, and absent keys leave fields null.
 */
@Keep
data class ClassDTO(
    @SerializedName(alternate = ["class_name"], value = "className")
    val className: String?,
    @SerializedName(alternate = ["color_code"], value = "colorCode")
    val colorCode: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName(alternate = ["arn_id"], value = "arnId")
    val arnId: String?,
    @SerializedName("published")
    val published: Boolean?,
    @SerializedName("owner")
    val owner: TeacherDTO?,
    @SerializedName("teachers")
    val teachers: List<TeacherDTO>?,
    @SerializedName(alternate = ["term_class_compose_id"], value = "termClassComposeId")
    val termClassComposeId: String?,
    @SerializedName(alternate = ["room_id"], value = "roomId")
    val roomId: String?,
    @SerializedName(alternate = ["building_id"], value = "buildingId")
    val buildingId: String?,
)
