// Stand-in for androidx.lifecycle.ViewModelKt.getViewModelScope under the name the attachment lists' click
// listeners (app.attachments3) call it by. Hands on to ViewModel.viewModelScope.
package scopes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object ViewModelScopes {
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
