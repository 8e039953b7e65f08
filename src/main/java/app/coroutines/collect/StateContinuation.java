/*
 * Keeps the state of a suspended MenuRepository.fetch call: the saved source, the resumed result
 * and a step label. On resumption, invokeSuspend records the result, sets the sign bit of label
 * and calls fetch again on the owner, passing this object.
 */
package app.coroutines.collect;

import app.session2.MenuRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the suspending {@link MenuRepository#fetch} call.
 */
public final class StateContinuation extends ContinuationImpl {

    public MenuRepository source;

    /** Result passed to {@code invokeSuspend}. */
    public Object result;

    public int label;

    public final MenuRepository owner;

    public StateContinuation(MenuRepository obj, ContinuationImpl continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetch with null and zero arguments; the only state carried over is what this
        // object holds.
        return this.owner.fetch(null, 0, 0, this);
    }
}
