package app.athletics.data

import android.net.Uri
import app.athletics.AthleticsList
import app.athletics.AthleticsScoreLine
import app.athletics.AthleticsScoreSchedule
import app.core.base.DataResult
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.core.base.GenericError
import com.branelor.media.athletics.provider.repository.remote.api.AthleticsApi
import com.branelor.media.athletics.provider.repository.remote.api.models.AthleticsScoreScheduleResponse
import java.time.OffsetDateTime
import java.time.ZonedDateTime

/** The athletics section's scores and schedules from [AthleticsApi], as the app's [AthleticsList]. */
class AthleticsRemoteSource(private val api: AthleticsApi) {

    /** A page of the section's games; [filterIds] the chosen teams ("[1,2]", empty for all), [timeScope] a day or empty. */
    suspend fun fetchAthleticsScores(sectionId: Long, filterIds: String, timeScope: String, page: Int, pageSize: Int): DataResult {
        val response = try {
            api.getScoresSchedules(sectionId, filterIds, timeScope, page, pageSize)
        } catch (e: Exception) {
            return DataResultFailure(e)
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) return DataResultFailure(GenericError)
        val lastPage = body.meta?.links?.last?.let { Uri.parse(it).getQueryParameter("page_no")?.toIntOrNull() } ?: 1
        return DataResultSuccess(AthleticsList(body.scoresSchedules.orEmpty().map(::toSchedule), lastPage))
    }

    private fun toSchedule(dto: AthleticsScoreScheduleResponse) = AthleticsScoreSchedule(
        id = dto.id,
        awayScore = dto.awayScore,
        awayTeam = dto.awayTeam,
        homeScore = dto.homeScore,
        homeTeam = dto.homeTeam,
        title = dto.title,
        address = dto.address,
        dateTime = dto.formattedDate?.let { text ->
            runCatching { ZonedDateTime.parse(text) }.recoverCatching { OffsetDateTime.parse(text).toZonedDateTime() }.getOrNull()
        },
        latitude = dto.latitude,
        longitude = dto.longitude,
        isVersus = dto.isVersus ?: false,
        multiLine = dto.multiLine ?: false,
        scoreLines = dto.scoreLines.orEmpty().map { AthleticsScoreLine(it.id.orEmpty(), it.isPrimary ?: false, it.text.orEmpty()) }
    )
}
