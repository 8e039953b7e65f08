/*
 * Holds one inode record read from JSON by Gson, each property bound to its snake_case key, with
 * metadata and owner parsed into the nested DTOs.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as Json

/**
 * Keep stops the shrinker from removing or renaming properties that Gson reads by reflection. Each
 * property defaults to null, so a key absent from the JSON leaves it null, and the key public
 * fills isFilePublic.
 */
@Keep
data class InodeDTO(
    @Json("children_count")
    val childrenCount: Int? = null,
    @Json("download_url")
    val downloadUrl: String? = null,
    @Json("external_arn")
    val externalArn: String? = null,
    @Json("filename")
    val filename: String? = null,
    @Json("groups")
    val groups: List<String>? = null,
    @Json("id")
    val id: Long? = null,
    @Json("inode_id")
    val inodeId: String? = null,
    @Json("metadata")
    val metadata: InodeMetadataDTO? = null,
    @Json("mime_group")
    val mimeGroup: String? = null,
    @Json("owner")
    val owner: InodeOwnerDTO? = null,
    @Json("parent_id")
    val parentId: Long? = null,
    @Json("read_only")
    val readOnly: Boolean? = null,
    @Json("type")
    val type: String? = null,
    @Json("user_id")
    val userId: String? = null,
    @Json("public")
    val isFilePublic: Boolean? = null,
)
