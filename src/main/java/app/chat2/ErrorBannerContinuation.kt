/*
 * Emits a banner state holding the error banner text resource and false.
 */
package app.chat2

import app.chat.model2.ClassesUiState
import com.branelor.chippewahillsmi.R

suspend fun ChatThreadViewModel.showErrorBanner() {
    bannerState.emit(
        ClassesUiState(
            R.string.error_banner_content,
            false,
        ),
    )
}
