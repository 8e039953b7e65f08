/*
 * Copies the current user's phone number into currentSection and its phoneNumberVerifiedAt into
 * contentTypeLiveData. Each uses an empty string when the lookup gives no user or the field is
 * null. The user is fetched separately for each value, so the two reads may see different results.
 */
package app.settings

import app.model3.RoomsUser
import app.serialization.ResultUtils

suspend fun userStateLoadCoroutine(viewModel: SettingsViewModel) {
    viewModel.currentSection.value =
        (
            (
                ResultUtils.getOrNull(
                    viewModel.roomsUser.getCurrentUser()
                ) as RoomsUser?
                )?.phoneNumber ?: ""
            )
    var contentTypeLiveData = viewModel.contentTypeLiveData
    contentTypeLiveData.setValue(
        (
            (
                ResultUtils.getOrNull(
                    viewModel.roomsUser.getCurrentUser()
                ) as RoomsUser?
                )?.phoneNumberVerifiedAt ?: ""
            )
    )
}
