/*
 * Handles taps on a score row's share, add-to-calendar and open-in-map buttons, with the action
 * fixed by actionType at construction. Each action reaches AthleticsViewModel through the holder.
 * Each reports problems by posting a ClassesUiState on uiEvents. The calendar action runs in a
 * coroutine in viewModelScope; share and map run directly on the click.
 */
package app.athletics2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.athletics.AthleticsScoreLine
import app.chat.model2.ClassesUiState
import app.error.AppError
import share.ApiResult.Failure as ShareFailure
import app.utils.StringUtils
import athletics.ui.AthleticsScoreScheduleUI
import calendar.CalendarEvent
import calendar.CalendarInsertFailure
import calendar.CalendarInsertNoApp
import calendar.CalendarInsertSuccess
import chat.sync.CalendarOpenFailure
import chat.sync.CalendarOpenNoApp
import chat.sync.CalendarOpenSuccess
import com.branelor.chippewahillsmi.R
import kotlinx.coroutines.launch

internal class ScoreClickListener(
    private val holder: ScoreViewHolder,
    private val score: AthleticsScoreScheduleUI,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val viewModel = holder.viewModel
        when (actionType) {
            ACTION_TYPE_SHARE -> {
                // Example: date "Fri", versus Lions (home) and Bears (away), time "7:00 PM",
                // address "Gym" gives "Fri", "Lions vs. Bears", "7:00 PM | Gym" on three lines;
                // without an address, the " | " part is left out.
                val text = with(score) {
                    buildString {
                        append(date)
                        appendLine()

                        if (isVersus) {
                            append(homeTeam)
                            append(" vs. ")
                            append(awayTeam)
                            appendLine()
                        } else {
                            append(title)
                            appendLine()
                        }

                        append(time)

                        if (address.isNotEmpty()) {
                            append(" | ")
                            append(address)
                        }
                    }
                }
                val result = viewModel.shareManager.shareUiText("", text)
                // Only a share failure is reported to the user; a success posts nothing.
                if (result is ShareFailure) {
                    viewModel.uiEvents.postValue(ClassesUiState(result.message, false))
                }
            }

            ACTION_TYPE_ADD_TO_CALENDAR -> {
                // The event insert runs in a coroutine tied to the view model, not to the row, so
                // it is cancelled with the view model.
                viewModel.viewModelScope.launch {
                    val useCase = viewModel.addAthleticsEventToCalendarUseCase
                    // A versus item with no title gets a generated title with the away team passed
                    // before the home team; any item with a non-blank title keeps that title, even
                    // a versus one.
                    val title = when {
                        score.isVersus && score.title.isEmpty() -> {
                            useCase.resourceProvider.context.getString(
                                R.string.versus_event_title,
                                score.awayTeam,
                                score.homeTeam
                            )
                        }

                        StringUtils.hasText(score.title) -> score.title

                        else -> ""
                    }
                    // A missing dateTime passes null to StringUtils.orZero and leaves the zone id
                    // empty.
                    val startTimeInMillis = StringUtils.orZero(score.dateTime?.toInstant()?.toEpochMilli())
                    val startTimeZone = score.dateTime?.zone?.id.orEmpty()
                    val scoreLine = score.scoreLines.map { dto ->
                        AthleticsScoreLine(
                            id = dto.id,
                            text = dto.text,
                            isPrimary = dto.isPrimary
                        )
                    }
                    val insertResult = useCase.calendarManager.addEvent(
                        CalendarEvent(
                            title = title,
                            location = score.address,
                            startTime = startTimeInMillis,
                            startTimeZone = startTimeZone
                        )
                    )
                    // Maps the insert outcome onto the open outcome so the messages below can be
                    // chosen from one set of cases.
                    val result = when (insertResult) {
                        CalendarInsertNoApp -> CalendarOpenNoApp
                        CalendarInsertSuccess -> CalendarOpenSuccess
                        CalendarInsertFailure -> CalendarOpenFailure
                    }

                    when (result) {
                        // Failure and no-app both post the same no_calendar_app message.
                        CalendarOpenFailure -> {
                            viewModel.uiEvents.postValue(
                                ClassesUiState(
                                    viewModel.resourceProvider.context.getString(R.string.no_calendar_app),
                                    false
                                )
                            )
                        }

                        CalendarOpenNoApp -> {
                            viewModel.uiEvents.postValue(
                                ClassesUiState(
                                    viewModel.resourceProvider.context.getString(R.string.no_calendar_app),
                                    false
                                )
                            )
                        }

                        CalendarOpenSuccess -> {
                            // The event was handed to the calendar app, nothing to report
                        }
                    }
                }
            }

            else -> {
                // Longitude is passed before latitude; a result that is an AppError has its
                // userMessage shown through uiEvents.
                val result = viewModel.openInMapsManager.open(score.longitude, score.latitude)
                if (result is AppError) {
                    viewModel.uiEvents.postValue(ClassesUiState(result.userMessage, false))
                }
            }
        }
    }

    companion object {
        /**
         * onClick matches only share and add-to-calendar explicitly; ACTION_TYPE_OPEN_IN_MAP and
         * any other value fall into the map branch.
         */
        const val ACTION_TYPE_SHARE = 0
        const val ACTION_TYPE_ADD_TO_CALENDAR = 1
        const val ACTION_TYPE_OPEN_IN_MAP = 2
    }
}
