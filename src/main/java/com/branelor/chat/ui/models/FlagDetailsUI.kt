/*
 * Wraps a message flag's status, reporter and resolution in a parcelable UI model, and decides for
 * a given viewer's id whether the flag or its resolution should be shown. Status and resolution
 * type are separate fields, so the visibility checks combine both.
 */
package com.branelor.chat.ui.models

import app.chat.models.MessageFlagStatus
import app.chat.models.ResolutionType

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FlagDetailsUI(
    val status: MessageFlagStatus = MessageFlagStatus.MESSAGE_FLAG_STATUS_OPEN,
    val messageFlagId: String = "",
    val reportedBy: ReporterUI = ReporterUI(),
    val resolvedAt: String = "",
    val resolutionType: ResolutionType = ResolutionType.RESOLUTION_TYPE_UNRESOLVED
) : Parcelable {

    private fun isClosed() = status == MessageFlagStatus.MESSAGE_FLAG_STATUS_CLOSED

    fun isFlaggedByMe(userId: String) = userId == reportedBy.userId

    fun isOpen() = status == MessageFlagStatus.MESSAGE_FLAG_STATUS_OPEN

    fun isResolved() = resolutionType == ResolutionType.RESOLUTION_TYPE_RESOLVED

    fun isUnresolved() = !isResolved()

    // A closed flag never shows here; its resolution is shown by isResolutionVisible instead.
    fun isFlagVisible(userId: String) =
        (isOpen() && isUnresolved() && isFlaggedByMe(userId)) || (isClosed() && isResolved() && false)

    /**
     * Shows only to the user who reported the flag, and only once its status is closed and its
     * resolution type is resolved.
     */
    fun isResolutionVisible(userId: String) = isClosed() && isResolved() && isFlaggedByMe(userId)
}
