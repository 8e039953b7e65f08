package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines.DefaultLazyHolder
import app.coroutines.Success
import app.model2.TimeZoneInfo
import app.ui.NavigationViewModel
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TimezoneListViewModel(
    val getTimeZonesUseCase: app.locale.GetTimeZonesUseCase,
    val saveUserTimeZoneUseCase: app.settings.SaveUserTimeZoneUseCase
) : NavigationViewModel() {
    val timeZoneList: MutableStateFlow<kotlin.collections.List<app.settings.TimezoneItem>> = kotlinx.coroutines.flow.MutableStateFlow(emptyList());
    /**
     * Same flow instance as timeZoneList, and selectedTimeZoneView likewise shares its LiveData.
     */
    val timeZoneListView: MutableStateFlow<List<app.settings.TimezoneItem>> = timeZoneList;
    val selectedTimeZoneState: MutableLiveData<ArrayList<app.settings.TimezoneItem>> = MutableLiveData<ArrayList<app.settings.TimezoneItem>>(ArrayList<app.settings.TimezoneItem>());
    val selectedTimeZoneView: MutableLiveData<ArrayList<app.settings.TimezoneItem>> = selectedTimeZoneState;

    init {
        // Loads once, when the view model is created. On Error the list stays empty, and an
        // unknown result type throws inside the coroutine.
        viewModelScope.launch {
            var timeZoneResult: app.coroutines.WorkScheduler = getTimeZonesUseCase.execute();
            if (timeZoneResult is app.coroutines.Error) {
                Unit;
            } else if (timeZoneResult is Success) {
                timeZoneList.value = ((timeZoneResult.result as List<TimeZoneInfo>) as Iterable<TimeZoneInfo>).map(
                    fun (it: TimeZoneInfo): TimezoneItem {
                        return TimezoneItem(it.nameId, timeZone = it.timeZone);
                    }
                );
            } else {
                throw NoWhenBranchMatchedException();
            }
        };
    }

    // The whole list, under the name the search of DispatchLambda (kind 8) reads
    val timezones get() = timeZoneList
    // ... and under the name the list's collector (TimezoneCollector) reads
    val timeZones get() = timeZoneList

    /** Marks [item] as the selected zone (the user's current one, when the list comes). */
    fun selectTimeZone(item: TimezoneItem) {
        selectedTimeZoneState.value = arrayListOf(item)
    }

    private val searchQuery = MutableStateFlow("")

    /** The list as the search filters it (by the zone's name). */
    fun initialListItems(): kotlinx.coroutines.flow.Flow<List<TimezoneItem>> =
        kotlinx.coroutines.flow.combine(timeZoneList, searchQuery) { list, query ->
            if (query.isBlank()) list else list.filter { it.name.contains(query.trim(), ignoreCase = true) }
        }

    fun filterData(query: String) {
        // An equal query is dropped by the StateFlow and triggers no new filtering.
        searchQuery.value = query
    }

    /** The row clicked in the list: marks it selected, saves it and closes the screen once saved. */
    fun saveSelectedTimeZone(item: TimezoneItem) {
        // Selection is shown before saving, so it stays marked even if the save fails. Only
        // Success closes the screen.
        selectedTimeZoneState.value = arrayListOf(item)
        viewModelScope.launch {
            if (saveUserTimeZoneUseCase.resolveTimeZone(item.id) is Success) dismiss()
        }
    }
}
