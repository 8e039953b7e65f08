/*
 * Gson model of one folder node from the remote API. It nests the folder's files under assets and
 * its child folders under folders, so one reply can describe a whole folder tree. Fields map to
 * the snake_case keys in their annotations and default to null when absent.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models


import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Only folders defaults to an empty list, but an explicit JSON null still sets it to null. Because
 * assets and folders are var, callers can replace them after parsing.
 */
@Keep
data class FolderResponse(
    @field:FieldName("ancestry") val ancestry: Any? = null,
    @field:FieldName("items_count") val itemsCount: Int? = null,
    @field:FieldName("containable_id") val containableId: Any? = null,
    @field:FieldName("containable_type") val containableType: Any? = null,
    @field:FieldName("created_at") val createdAt: String? = null,
    @field:FieldName("custom_section_id") val customSectionId: Int? = null,
    @field:FieldName("deleted_at") val deletedAt: Any? = null,
    @field:FieldName("folder_name") val folderName: String? = null,
    @field:FieldName("id") val id: Long? = null,
    @field:FieldName("parent_organization_id") val parentOrganizationId: Int? = null,
    @field:FieldName("position") val position: Int? = null,
    @field:FieldName("secondary_organization_id") val secondaryOrganizationId: Int? = null,
    @field:FieldName("updated_at") val updatedAt: String? = null,
    @field:FieldName("user_id") val userId: Any? = null,
    @field:FieldName("assets") var assets: List<FileResponse>? = null,
    @field:FieldName("folders") var folders: List<FolderResponse>? = emptyList()
)
