/*
 * Holds one form field as Gson reads it from JSON: its id, name, type, required flag, label,
 * description and any items.
 */
package com.branelor.media.forms.provider.repository.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * A key missing from the JSON leaves its property null, or false for isRequired.
 */
@Keep
data class FormFieldResponse(
    @b_2("id")
    val id: Long? = null,
    @b_2("name")
    val name: String? = null,
    @b_2("field_type")
    val fieldType: FormFieldTypes? = null,
    @b_2("is_required")
    val isRequired: Boolean = false,
    @b_2("label")
    val label: String? = null,
    @b_2("description")
    val description: String? = null,
    @b_2("items")
    val items: List<FormItemResponse>? = null,
)
