/*
 * Owner of a form item, nested in AttributesUI; all four fields default to empty strings.
 */
package com.branelor.forms.ui.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OwnerUI(
    val avatarUrl: String = "",
    val email: String = "",
    val fullName: String = "",
    val userId: String = ""
) : Serializable
