package app.ward

import app.model3.Ward
import kotlinx.coroutines.flow.Flow

/**
 * The current ward as a flow (null while there is none), as the documents list follows it: the ward
 * [WardSelectionUseCase] chooses, read through [WardSelectionUseCase.observeWards].
 */
class GetCurrentWardUseCase(private val wardSelection: WardSelectionUseCase) {
    operator fun invoke(): Flow<Ward?> = wardSelection.observeWards()
}
