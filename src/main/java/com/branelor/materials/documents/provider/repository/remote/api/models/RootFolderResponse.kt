/*
 * Gson model of a root folder reply with optional asset and folder lists, each null when its key
 * is absent.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldName

@Keep
data class RootFolderResponse(
    @field:FieldName("assets") val assets: List<FileResponse>? = null,
    @field:FieldName("folders") val folders: List<FolderResponse>? = null,
)
