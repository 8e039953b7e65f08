// Stand-in for h2.c0_2, a class the release build merged AndroidX Lifecycle's coroutine-scope helpers into:
// l = ViewModel.viewModelScope, j = LifecycleOwner.lifecycleScope, handed on to androidx.lifecycle.
package h2;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

public final class c0_2 {
    private c0_2() {
    }

    /** ViewModel.viewModelScope. */
    public static CoroutineScope l(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** LifecycleOwner.lifecycleScope. */
    public static LifecycleCoroutineScope j(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
