/*
 * Holds one lazily created value, built on first access by w_2 with code 17 and this holder,
 * without synchronization.
 */
package app.coroutines;

import Cl.w_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class LazyHolder {
    public final Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new w_2(17, this));
}
