/*
 * Gson maps one entry of the "score_lines" array onto this class, where isPrimary marks which text
 * line leads.
 */
package com.branelor.media.athletics.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as ApiField

@Keep
data class AthleticsScoreLineDTO(
    @ApiField("id")
    val id: String? = null,
    @ApiField("is_primary")
    val isPrimary: Boolean? = null,
    @ApiField("text")
    val text: String? = null,
)
