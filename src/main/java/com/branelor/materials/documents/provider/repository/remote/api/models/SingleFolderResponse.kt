/*
 * Gson model wrapping a single folder, which is null when the reply has no folder key.
 */
package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as FieldName

@Keep
data class SingleFolderResponse(
    @field:FieldName("folder") val folder: FolderResponse? = null,
)
