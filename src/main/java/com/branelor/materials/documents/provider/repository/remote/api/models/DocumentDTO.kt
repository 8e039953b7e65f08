/*
 * Models one document record from the remote API as Gson reads it. Every field is nullable with a
 * null default, so any key missing from the JSON leaves its field null.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * The size arrives as a string, not a number. The JSON key "groups" maps to groupIds, and "public"
 * maps to isFilePublic.
 */
@Keep
data class DocumentDTO(
    @b_2("created_at")
    val createdAt: String? = null,
    @b_2("download_url")
    val downloadUrl: String? = null,
    @b_2("filename")
    val filename: String? = null,
    @b_2("id")
    val id: Long? = null,
    @b_2("mime_group")
    val mimeGroup: String? = null,
    @b_2("mime_type")
    val mimeType: String? = null,
    @b_2("owner")
    val owner: DocumentOwnerDTO? = null,
    @b_2("size")
    val size: String? = null,
    @b_2("children_count")
    val childrenCount: Int? = null,
    @b_2("group_names")
    val groupNames: List<String>? = null,
    @b_2("groups")
    val groupIds: List<String>? = null,
    @b_2("updated_at")
    val updatedAt: String? = null,
    @b_2("public")
    val isFilePublic: Boolean? = null,
)
