/*
 * Gson model for a staff directory response. The member list can arrive under directory,
 * directories or results, each nullable and defaulting to null, with optional meta.
 */
package com.branelor.media.staff.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class StaffDirectoryResponse(
    @b_2("directory") val directory: List<StaffMemberResponse>? = null,
    @b_2("directories") val directories: List<StaffMemberResponse>? = null,
    @b_2("results") val results: List<StaffMemberResponse>? = null,
    @b_2("meta") val meta: MetaResponse? = null
)
