/*
 * Continuation for MultiPagingSource.load. When resumed, it stores the result, sets the sign bit
 * of flags, and calls load again with null params and itself.
 */
package app.paging;

import androidx.paging.PagingSource.LoadParams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public MultiPagingSource source;
    public LoadParams state;
    public int step;
    public final MultiPagingSource owner;

    public ResumingContinuation(MultiPagingSource multiPagingSource, ContinuationImpl continuation) {
        super(continuation);
        owner = multiPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        flags |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
