/*
 * Display attributes of a form item; every field defaults to an empty string or zero, except
 * owner, which has no default.
 */
package com.branelor.forms.ui.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization works only because the nested OwnerUI is also Serializable.
 */
@Keep
data class AttributesUI(
    val name: String = "",
    val closeDate: String = "",
    val createdAt: String = "",
    val description: String = "",
    val mimeGroup: String = "",
    val mimeType: String = "",
    val owner: OwnerUI,
    val publishDate: String = "",
    val status: String = "",
    val url: String = "",
    val position: Int = 0,
    val title: String = "",
    val typeOfElement: String = "",
    val elementType: String = ""
) : Serializable
