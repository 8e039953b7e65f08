/*
 * Models a JSON body that pairs the school list from secondary_organizations with the parent's
 * feature flags; either may be null.
 */
package com.branelor.media.organization.provider.repository.remote.api.models

import com.google.gson.annotations.SerializedName as b_2

data class OrganizationInfoResponse(
    @b_2("secondary_organizations")
    val schools: List<SchoolDTO>? = null,
    @b_2("parent_organization_feature_flags")
    val featureFlags: FeatureFlagsDTO? = null
)
