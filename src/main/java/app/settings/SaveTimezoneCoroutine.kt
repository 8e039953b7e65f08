/*
 * Saves the chosen time zone through the view model's use case and dismisses the screen on
 * Success. A DefaultLazyHolder result returns without dismissing, and any other result throws.
 */
package app.settings

import app.coroutines.DefaultLazyHolder
import app.coroutines.Success
import kotlin.NoWhenBranchMatchedException

suspend fun saveTimezoneCoroutine(viewModel: TimezoneListViewModel, timeZoneId: String) {
    val resolveTimeZone = viewModel.saveUserTimeZoneUseCase.resolveTimeZone(timeZoneId)
    if (resolveTimeZone is DefaultLazyHolder) {
        return Unit
    }
    if (resolveTimeZone is Success) {
        (resolveTimeZone.result as Unit)
        viewModel.dismiss()
        return Unit
    } else {
        throw NoWhenBranchMatchedException()
    }
}
