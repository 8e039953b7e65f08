/*
 * Resume state for a suspended SuspendingMapper.emit call. On resume it saves the result, sets the
 * sign bit of label and calls emit again with this continuation and a null value, passing back
 * what emit returns.
 */
package app.pririlor;

import app.chat.data.SuspendingMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadCont extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingMapper owner;

    public ReadCont(SuspendingMapper suspendingMapper, Continuation $completion) {
        super($completion);
        this.owner = suspendingMapper;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
