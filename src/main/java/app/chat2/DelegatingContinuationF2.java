/*
 * Continuation that records each resumed value and re-enters the SuspendingMapper it was built
 * with.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.chat.data.SuspendingMapper;

public final class DelegatingContinuationF2 extends ContinuationImpl {
    public final SuspendingMapper owner;
    /**
     * Holds the value from the most recent resumption for the owner.
     */
    public Object result;
    /**
     * invokeSuspend ORs in Integer.MIN_VALUE, so a state of 3 becomes -2147483645.
     */
    public int resultState;

    public DelegatingContinuationF2(SuspendingMapper suspendingMapper, Continuation continuation) {
        super(continuation);
        this.owner = suspendingMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this call as a resumption
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
