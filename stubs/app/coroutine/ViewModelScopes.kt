// Stand-in for androidx.lifecycle's ViewModelKt (its Java view, getViewModelScope) under the name the release build
// gave it (app.coroutine.ViewModelScopes); hands on to viewModelScope.
package app.coroutine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object ViewModelScopes {
    @JvmStatic
    fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
