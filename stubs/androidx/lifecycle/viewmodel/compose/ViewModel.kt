// Stands in for lifecycle-viewmodel-compose's viewModel() (the library is not in the build): the view model
// of the ViewModelStoreOwner the composition runs in, found as the library's LocalViewModelStoreOwner finds
// it (the view tree's owner, else the activity the context wraps), from lifecycle's ViewModelProvider.
package androidx.lifecycle.viewmodel.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> viewModel(): VM {
    val owner = LocalView.current.findViewTreeViewModelStoreOwner() ?: ownerOf(LocalContext.current)
    return ViewModelProvider(owner)[VM::class.java]
}

/** The ViewModelStoreOwner a context is or wraps. */
fun ownerOf(context: Context): ViewModelStoreOwner {
    var current: Context = context
    while (current !is ViewModelStoreOwner) {
        current = (current as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("No ViewModelStoreOwner was found for $context")
    }
    return current
}
