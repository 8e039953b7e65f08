package state

/** The outcome of a load as the assignment detail screen's collector (StaffUiEventCollector case 11) receives it. */
sealed class DataState {
    object Loading : DataState()

    data class Success(val data: Any?) : DataState()

    data class Error(val error: Throwable? = null) : DataState()
}
