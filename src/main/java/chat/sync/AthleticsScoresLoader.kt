/*
 * Loads one page of athletics scores for the current section and returns the result through
 * toPayloadMapper. It reads the section id from SchoolFlowProvider and fetches from the
 * repository's remote source. On success it rebuilds each schedule with its date-time moved into
 * the current school's time zone. A failure result is mapped and returned without that step.
 */
package chat.sync

import app.athletics.AthleticsList
import app.athletics.AthleticsScoreSchedule
import app.athletics.data.WorkScheduler
import app.core.base.DataResultFailure
import app.core.base.DataResultSuccess
import app.school.SchoolFlowProvider
import app.session2.GetCurrentSchoolUseCase
import app.session2.toPayloadMapper

public class AthleticsScoresLoader(
    private val getCurrentSchoolUseCase: GetCurrentSchoolUseCase,
    private val getCurrentSectionUseCase: SchoolFlowProvider,
    private val athleticsRepository: WorkScheduler,
) {
    public suspend fun loadScores(
        startDate: String,
        endDate: String,
        page: Int,
        pageSize: Int,
    ): Any? {
        // The cast throws ClassCastException if firstSchool returns anything other than a
        // school.Section.
        val sectionId = (getCurrentSectionUseCase.firstSchool() as school.Section).id
        val dataResult =
            athleticsRepository.remoteSource.fetchAthleticsScores(sectionId, startDate, endDate, page, pageSize)

        // The failure branch returns from loadScores, so the school's time zone is looked up only
        // on success.
        val list =
            when (dataResult) {
                is DataResultFailure<*> -> return dataResult.toPayloadMapper()
                is DataResultSuccess<*> -> dataResult.data as AthleticsList
            }
        val timeZone = getCurrentSchoolUseCase.getCurrentSchool().timeZone

        // Shift every scheduled time into the school's time zone, keeping the local date and time.
        val mapped =
            list.scoresSchedules.map { item ->
                val dateTime = item.dateTime?.withZoneSameLocal(timeZone)
                // A null dateTime stays null. For example, 18:00 UTC becomes 18:00 in the school's
                // zone, which is a different instant.
                AthleticsScoreSchedule(
                    item.id,
                    item.awayScore,
                    item.awayTeam,
                    item.homeScore,
                    item.homeTeam,
                    item.title,
                    item.address,
                    dateTime,
                    item.latitude,
                    item.longitude,
                    item.isVersus,
                    item.multiLine,
                    item.scoreLines,
                )
            }
        // totalPages comes unchanged from the fetched list, so only the schedule times differ from
        // the remote page.
        return DataResultSuccess(AthleticsList(mapped, list.totalPages)).toPayloadMapper()
    }
}
