package com.branelor.materials.documents.provider.repository.remote.api.models

import androidx.annotation.Keep
import json.FieldName

@Keep
data class SearchDirectoryDTO(
    @field:FieldName("inodes") val inodes: List<InodeDTO>? = null,
)
