package app.core.base;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class BaseViewModel {

    /**
     * Built on first access with LazyInitializer variant 0.
     */
    public final Lazy lazyState = LazyKt.lazy(new LazyInitializer(this, 0));

    public BaseViewModel() {
        // the second lazy value is created but not kept
        LazyKt.lazy(new LazyInitializer(this, 1));
    }
}
