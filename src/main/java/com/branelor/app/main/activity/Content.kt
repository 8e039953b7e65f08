/*
 * Describes one content item whose identifiers and ward list Gson maps from snake_case JSON keys,
 * and any of them may be null.
 */
package com.branelor.app.main.activity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Keeps the class and its fields through code shrinking, so Gson can still find them by
 * reflection.
 */
@Keep
data class Content(
    @JsonField("class_id") val classId: String?,
    @JsonField("parent_type") val parentType: String?,
    @JsonField("chat_thread_id") val threadId: String?,
    @JsonField("resource_id") val resourceId: String?,
    @JsonField("stream_id") val streamId: String?,
    @JsonField("wards_ids") val wards: List<String>?
)
