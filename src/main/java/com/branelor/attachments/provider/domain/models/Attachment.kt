package com.branelor.attachments.provider.domain.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Attachment(
    val id: String = "",
    val presignedUrl: String = "",
    val publicUrl: String = "",
    val fileName: String = "",
    val mimeType: String = "",
    val altText: String = "",
    val isFlagged: Boolean = false,
    val fileSize: Long = 0L,
    val thumbnail: String = "",
    /** A forms attachment kept on the device until the form is sent: its folder, its description, whether it is uploaded. */
    val filePath: String? = null,
    val description: String? = null,
    val isUploaded: Boolean = true
) : Parcelable
