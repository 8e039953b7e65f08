/*
 * Parcelable sealed UI models with two variants, a note and an assignment, each identified by a
 * string id.
 */
package com.branelor.chat.ui.models

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
sealed interface AssociationUI : Parcelable {

    @Keep
    @Parcelize
    data class PbisNoteUI(val id: String, val note: String) : AssociationUI

    /**
     * The title defaults to empty, so an assignment can be built from its id alone.
     */
    @Keep
    @Parcelize
    data class AssignmentUI(
        val id: String,
        val title: String = ""
    ) : AssociationUI

}
