package app.coroutines;

import Cl.w_2;

import app.core.AppUtils;

import kotlin.Lazy;

public abstract class LazyHolder {
    public final Lazy lazyValue = AppUtils.createUnsafeLazy(new w_2(17, this));
}
