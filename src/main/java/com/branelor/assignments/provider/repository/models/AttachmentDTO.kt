/*
 * Holds one file entry of an assignment, mapped to JSON keys through b_2.
 */
package com.branelor.assignments.provider.repository.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only isFlagged lacks a default and must be given on direct construction.
 */
@Keep
data class AttachmentDTO(
    @b_2("id")
    val id: String? = null,
    @b_2("fileName")
    val fileName: String? = null,
    @b_2("url")
    val url: String? = null,
    @b_2("mimeType")
    val mimeType: String? = null,
    @b_2("altText")
    val altText: String? = null,
    @b_2("isFlagged")
    val isFlagged: Boolean,
)
