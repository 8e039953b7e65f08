/*
 * Holds the suspension state for RemoteDataMapper.translateStream. On resume it stores the
 * incoming result and calls translateStream again, with four null arguments and this object as the
 * continuation.
 */
package app.sync3;

import app.helpers.RemoteDataMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public RemoteDataMapper owner;
    /**
     * Like owner, key is declared but neither read nor written in this class.
     */
    public String key;
    public Object result;
    public int label;
    public final RemoteDataMapper service;

    public LoadContinuation(RemoteDataMapper remoteDataMapper, ContinuationImpl continuation) {
        super(continuation);
        this.service = remoteDataMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes from this state
        this.label |= Integer.MIN_VALUE;
        return this.service.translateStream(null, null, null, null, this);
    }
}
