/*
 * Holds the suspension state for RemoteDataMapper.fetchStreamIds. On resume it stores the incoming
 * result and calls fetchStreamIds again, with three nulls and this object as the continuation.
 */
package app.sync3;

import app.helpers.RemoteDataMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Set once in the constructor; the parent continuation passed there must be a
     * ContinuationImpl.
     */
    public final RemoteDataMapper service;

    public SaveContinuation(RemoteDataMapper remoteDataMapper, ContinuationImpl continuation) {
        super(continuation);
        this.service = remoteDataMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes from this state
        this.label |= Integer.MIN_VALUE;
        return this.service.fetchStreamIds(null, null, null, this);
    }
}
