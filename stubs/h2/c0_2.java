// Stand-in for h2.c0_2, a class the release build merged AndroidX Lifecycle's coroutine-scope helpers into:
// l = ViewModel.viewModelScope, j = LifecycleOwner.lifecycleScope, a = Flow.asLiveData; handed on to androidx.lifecycle.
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

    /** Flow.asLiveData(context, timeoutInMs) with the defaults [mask] asks for (1: context, 2: timeout). */
    public static <T> androidx.lifecycle.LiveData<T> a(kotlinx.coroutines.flow.Flow<? extends T> flow,
            kotlin.coroutines.CoroutineContext context, int mask) {
        kotlin.coroutines.CoroutineContext ctx = (mask & 1) != 0 || context == null
                ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context;
        return androidx.lifecycle.FlowLiveDataConversions.asLiveData(flow, ctx, 5000L);
    }
}
