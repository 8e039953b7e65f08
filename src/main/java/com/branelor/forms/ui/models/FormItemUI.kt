/*
 * One form item; attributes has no default and must always be passed.
 */
package com.branelor.forms.ui.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FormItemUI(
    val id: String = "",
    val responseStatus: String = "",
    val attributes: AttributesUI,
    val seenAt : String = ""
) : Serializable
