/*
 * Gson model holding optional pagination links; open, so subclasses can extend it.
 */
package com.branelor.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

@Keep
open class MetaResponse(
    @b_2("links") val links: LinksResponse? = null
)
