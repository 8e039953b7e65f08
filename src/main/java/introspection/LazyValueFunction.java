/*
 * Maps each input, cast to Yf.i_2, to what its i() method returns.
 */
package introspection;

import java.util.function.Function;

import Yf.i_2;

public final class LazyValueFunction implements Function {
    @Override
    public final Object apply(Object input) {
        return ((i_2) input).i();
    }
}
