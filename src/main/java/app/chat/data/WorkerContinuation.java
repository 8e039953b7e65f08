/*
 * Suspension frame for SuspendingMapper.invoke that accepts any Continuation as its parent. On
 * resume it stores the delivered value and re-enters the mapper's invoke with a null input and
 * this frame.
 */
package app.chat.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SuspendingMapper worker;

    public WorkerContinuation(SuspendingMapper suspendingMapper, Continuation continuation) {
        super(continuation);
        this.worker = suspendingMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.worker.invoke(null, this);
    }
}
