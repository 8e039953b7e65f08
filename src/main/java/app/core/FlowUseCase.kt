package app.core

import app.locale.GetCurrentLocaleUseCase
import app.locale3.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The user's current content locale ([GetCurrentLocaleUseCase]) as a flow, as the documents list reads it. */
class FlowUseCase(private val getCurrentLocale: GetCurrentLocaleUseCase) {
    operator fun invoke(): Flow<Locale> = flow { emit(getCurrentLocale()) }
}
