/*
 * Action that runs two blocks in a fixed order, first and then second, and returns Unit.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
    public final int index;
    public final Function0 first;
    public final Function0 second;

    @Override
    public final Object invoke() {
        // In either branch second runs only after first returns; if first throws, second is not
        // called and the exception propagates.
        switch (index) {
            case 0:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * The constructor takes index last, after the two blocks.
     */
    public SequentialAction(Function0 first, Function0 second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

}
