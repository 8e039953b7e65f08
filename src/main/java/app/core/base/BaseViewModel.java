package app.core.base;

import basics.LazyProperty;

import app.core.AppUtils;

public abstract class BaseViewModel {

    public final LazyProperty lazyState = AppUtils.createLazy(new LazyInitializer(this, 0));

    public BaseViewModel() {
        // the second lazy value is created but not kept
        AppUtils.createLazy(new LazyInitializer(this, 1));
    }
}
