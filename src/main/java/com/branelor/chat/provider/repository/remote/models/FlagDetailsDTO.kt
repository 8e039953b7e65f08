package com.branelor.chat.provider.repository.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The report on a flagged chat message: who reported it, its state and how it was resolved. */
@Keep
data class FlagDetailsDTO(
    @SerializedName(value = "message_flag_id", alternate = ["messageFlagId"]) val messageFlagId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName(value = "resolved_at", alternate = ["resolvedAt"]) val resolvedAt: String? = null,
    @SerializedName(value = "resolution_type", alternate = ["resolutionType"]) val resolutionType: String? = null,
    @SerializedName(value = "reported_by", alternate = ["reportedBy"]) val reportedBy: ReporterDTO? = null
)
