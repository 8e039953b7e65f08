/*
 * Holds the suspension state for RemoteDataMapper.fetchStreamsPage. On resume it stores the
 * incoming result and calls fetchStreamsPage again, with 0, three nulls and this object as the
 * continuation.
 */
package app.sync3;

import app.helpers.RemoteDataMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    /**
     * Not used here; this class uses only service, result and label.
     */
    public RemoteDataMapper owner;
    public Object result;
    public final RemoteDataMapper service;
    public int label;

    public FetchContinuation(RemoteDataMapper remoteDataMapper, ContinuationImpl continuation) {
        super(continuation);
        this.service = remoteDataMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes from this state
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchStreamsPage(0, null, null, null, this);
    }
}
