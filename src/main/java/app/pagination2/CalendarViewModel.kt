/*
 * Holds the calendar's state as LiveData for the view and builds the month pages it shows.
 * Construction starts two coroutines in viewModelScope, so both are cancelled when the view model
 * is cleared. buildMonths turns one year into twelve CalendarMonth pages by walking the shared
 * calendar field day by day, and launches FetchPageCoroutine for that year first. Subclasses
 * supply selectDate, onCancelSelection and getCurrentKey; the LiveData that getCurrentKey returns
 * is removed from eventsByMonth in onCleared.
 */
package app.pagination2

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.flow.AttachmentsHelper
import app.session2.AnnouncementsDataSourceFactory
import app.ui.NavigationViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.LONG
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class CalendarViewModel(
    val getDatesWithEventsUseCase: AnnouncementsDataSourceFactory,
    val defaultDispatchersProvider: AttachmentsHelper,
) : NavigationViewModel() {

    /**
     * Shared and mutated by buildMonths: after a call it rests on the first day of the following
     * year, so any reader after building must not assume it still shows the current time.
     */
    @JvmField internal val calendar: Calendar = Calendar.getInstance()

    /**
     * Needs calendar to be initialized above it, since property initializers run in declaration
     * order; it captures the construction moment as a yyyy-MM-dd key.
     */
    val today = MutableLiveData(dayFormat.format(calendar.time))

    /**
     * An empty string means no selection; DayAdapter treats an empty value as matching no cell.
     */
    val mutableSelectedDate = MutableLiveData("")
    /**
     * The same object as mutableSelectedDate, so a write to either is seen through both.
     */
    val selectedDate: MutableLiveData<String> = mutableSelectedDate

    val mutableCurrentPage = MutableLiveData<Int>()
    val currentPage = mutableCurrentPage

    /** The months the calendar pages through (the years loaded so far). */
    val mutableVisibleMonth = MutableLiveData<List<CalendarMonth>>()
    val visibleMonth = mutableVisibleMonth

    // position that the calendar scrolls back to when the selection is cleared
    val mutableSelectedPosition = MutableLiveData<Int>()

    val mutableScrollTarget = MutableLiveData<Int>()
    val scrollTarget = mutableScrollTarget

    /** The first and the last year whose months are loaded. */
    val mutableHeader = MutableLiveData<Int>()

    val mutableLoading = MutableLiveData<Int>()

    // dates with events, keyed by year
    val eventsByMonth = MediatorLiveData<MutableMap<Int, List<String>>>().apply {
        // Starts as an empty map so that loaders can set a year's entry through value; with a null
        // value the safe-call set would store nothing.
        value = mutableMapOf()
    }

    val mutableSelectedDays = MutableLiveData<List<String>>()
    val selectedDays = mutableSelectedDays

    init {
        // Launched when the view model is built, one on the IO dispatcher and one on the main
        // dispatcher, with no ordering between them.
        viewModelScope.launch(Dispatchers.IO, block = LoadPagesCoroutine(this@CalendarViewModel, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch(Dispatchers.Main, block = RefreshCoroutine(this@CalendarViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCleared() {
        // getCurrentKey must return the same LiveData instance that was added as a source, or
        // removeSource has nothing to remove.
        eventsByMonth.removeSource(getCurrentKey())
    }

    abstract fun selectDate(yearMonthDay: String)

    abstract fun onCancelSelection()

    abstract fun getCurrentKey(): LiveData<*>

    companion object {
        // Locale.US keeps the digits plain ASCII, so keys built here compare equal across devices.
        val monthFormat = SimpleDateFormat("yyyy-MM", Locale.US)
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        @Suppress("LocalVariableName")
        @JvmStatic @JvmName("buildMonths")
        internal fun buildMonths(viewModel: CalendarViewModel, year: Int): ArrayList<CalendarMonth> {

            // Only launched here; the month building below runs on the caller's thread and does
            // not wait for it.
            viewModel.viewModelScope.launch(Dispatchers.Main, block = FetchPageCoroutine(viewModel, year, null) as suspend CoroutineScope.() -> Unit)

            // move calendar to initial year
            viewModel.calendar.let {
                // Sets the shared calendar to the first day of the first month of the given year
                // before walking it.
                it[YEAR] = year
                it[MONTH] = 0
                it[DATE] = 1
            }

            val _months = ArrayList<CalendarMonth>()

            // Ends once the day loop below rolls past the last day of the year, so each call
            // yields exactly twelve months.
            while (viewModel.calendar[YEAR] == year) {

                // the month index
                val m = viewModel.calendar[MONTH]

                val _days = ArrayList<CalendarDay>()

                // Counts blank cells before the 1st; with a Sunday week start (1) and a 1st
                // falling on Wednesday (4), (4 − 1 + 7) % 7 = 3; with a Monday start (2) and a
                // Sunday 1st (1), (1 − 2 + 7) % 7 = 6.
                val offset = (viewModel.calendar[Calendar.DAY_OF_WEEK] - viewModel.calendar.firstDayOfWeek + 7) % 7

                if (offset > 0) { // add empty days to _days
                    val emptyDays = MutableList(offset) {
                        CalendarDay("", "")
                    }

                    _days.addAll(emptyDays)
                }

                val currentMonth = monthFormat.format(viewModel.calendar.time)

                // The title is the month's full name in the default locale, followed by the year
                // number.
                val currentMonthTitle = viewModel.calendar
                    .getDisplayName(MONTH, LONG, Locale.getDefault()).orEmpty() + " $year"

                // add the days of the month
                while (viewModel.calendar[MONTH] == m) {

                    // Each day's key is read before the calendar advances, so the key and the
                    // number always name the same day.
                    val yearMonthDay = dayFormat.format(viewModel.calendar.time)

                    val day = viewModel.calendar[DAY_OF_MONTH].toString()

                    _days.add(CalendarDay(yearMonthDay, day))

                    // advance the calendar
                    viewModel.calendar.add(DAY_OF_MONTH, 1)
                }

                // The yyyy-MM key becomes the identity MonthAdapter diffs on.
                _months.add(CalendarMonth(currentMonth, currentMonthTitle, _days))
            }

            return _months
        }
    }
}
