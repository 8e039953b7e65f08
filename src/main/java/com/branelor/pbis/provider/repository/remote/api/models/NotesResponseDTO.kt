package com.branelor.pbis.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A page of a student's behaviour notes in a class (BehaviorApi.getBehaviorNotes). */
@Keep
data class NotesResponseDTO(
    @SerializedName("notes")
    val notes: List<NoteDTO>? = null,
    @SerializedName(alternate = ["page_info"], value = "pageInfo")
    val pageInfo: PageInfoDTO? = null,
    @SerializedName(alternate = ["next_page_token"], value = "nextPageToken")
    val nextPageToken: String? = null,
    @SerializedName(alternate = ["previous_page_token"], value = "previousPageToken")
    val previousPageToken: String? = null,
) {
    @Keep
    data class NoteDTO(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName(alternate = ["class_id"], value = "classId")
        val classId: String? = null,
        @SerializedName(alternate = ["class_name"], value = "className")
        val className: String? = null,
        @SerializedName("note")
        val note: String? = null,
        @SerializedName(alternate = ["created_at"], value = "createdAt")
        val createdAt: String? = null,
        @SerializedName("author")
        val author: AuthorDTO? = null,
        @SerializedName(alternate = ["translated_note"], value = "translatedNote")
        val translatedNote: TranslatedNoteDTO? = null,
    )

    @Keep
    data class PageInfoDTO(
        @SerializedName(alternate = ["total_items"], value = "totalItems")
        val totalItems: Int? = null,
        @SerializedName(alternate = ["total_pages"], value = "totalPages")
        val totalPages: Int? = null,
    )
}
