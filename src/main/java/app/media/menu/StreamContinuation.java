/*
 * Keeps the suspended state of a call to h on an im.L_2 value, including a FlowCollector and a
 * PagingData slot alongside label and result. Resumption stores the value, sets the resume flag
 * and calls h again with null and this object.
 */
package app.media.menu;

import androidx.paging.PagingData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class StreamContinuation extends ContinuationImpl {

    public FlowCollector flow;
    public final im.L_2 owner;
    /**
     * Setting the sign bit on resumption leaves the step in the lower bits untouched.
     */
    public int label;
    public PagingData state;

    public Object result;

    public StreamContinuation(im.L_2 source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.h(null, this);
    }
}
