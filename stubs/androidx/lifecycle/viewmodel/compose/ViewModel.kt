// Stands in for lifecycle-viewmodel-compose's viewModel() (the library is not in the build): the view model
// of the ViewModelStoreOwner (the activity) the composition runs in, from lifecycle's ViewModelProvider.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> viewModel(): VM =
    ViewModelProvider(LocalContext.current as ViewModelStoreOwner)[VM::class.java]
