/*
 * Holds an owner's four text fields, all empty by default, without parcel support.
 */
package com.branelor.materials.documents.ui.models

import androidx.annotation.Keep

@Keep
data class Owner(
    val arn: String = "",
    val avatar: String = "",
    val email: String = "",
    val name: String = ""
)
