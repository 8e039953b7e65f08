// Paging's own classes under the short names the release build gave them (app.coroutine2, as the notification
// centre's list collectors import them): Z0_2 is androidx.paging.PagingData (a page of any items), y_2
// CombinedLoadStates, S_2 LoadState.Error, T_2 LoadState.Loading. Aliases only, no code.
package app.coroutine2

typealias Z0_2 = androidx.paging.PagingData<Any>
typealias y_2 = androidx.paging.CombinedLoadStates
typealias S_2 = androidx.paging.LoadState.Error
typealias T_2 = androidx.paging.LoadState.Loading
