package app.locales

import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.locale.LocaleRecord
import app.remote.mapper.RemoteDataMapper

/**
 * The locales source's load (LocaleRepository's, run in [source]'s context): the languages from [LocalesApi]
 * ([source]'s API) as [LocaleRecord]s, a DataResultSuccess of the list, else a DataResultFailure with the cause.
 */
internal suspend fun fetchLocales(source: RemoteDataMapper): DataResult {
    val response = try {
        (source.primary as LocalesApi).getLocales()
    } catch (e: Exception) {
        return DataResultFailure(e)
    }
    val locales = response.body()?.locales
    if (!response.isSuccessful || locales == null) return DataResultFailure(response.code())
    return DataResultSuccess(locales.mapNotNull { dto ->
        val code = dto.code?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        LocaleRecord(dto.displayName ?: code, code)
    })
}
