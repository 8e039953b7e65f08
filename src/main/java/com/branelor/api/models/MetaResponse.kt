package com.branelor.api.models

import androidx.annotation.Keep

import mj.b_2

@Keep
open class MetaResponse(
    @b_2("links") val links: LinksResponse? = null
)
