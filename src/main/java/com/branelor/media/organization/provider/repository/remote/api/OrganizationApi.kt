package com.branelor.media.organization.provider.repository.remote.api

import com.branelor.media.organization.provider.repository.remote.api.models.OrganizationInfoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * The district's organization info: its schools (secondary organizations, with their sections and settings)
 * and the district's feature flags. [cacheControl] lets the HTTP cache answer while the stored copy is fresh.
 */
interface OrganizationApi {

    @GET("v1/organization_info.json")
    suspend fun fetchOrganizationInfo(@Header("Cache-Control") cacheControl: String): Response<OrganizationInfoResponse>
}
