/*
 * Continuation frame for RemoteDataMapper.fetchBrand. On resume it stores the incoming result,
 * sets the sign bit of label (Integer.MIN_VALUE), and calls fetchBrand again with null and this
 * frame, so the call can continue from the saved state.
 */
package app.data.continuation;

import app.remote.mapper.RemoteDataMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchBrandContinuation extends ContinuationImpl {
    public final RemoteDataMapper mapper;
    public Object result;
    public int label;
    public RemoteDataMapper remoteDataMapper;

    public FetchBrandContinuation(RemoteDataMapper dataMapper, ContinuationImpl continuation) {
        super(continuation);
        this.mapper = dataMapper;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        RemoteDataMapper dataMapper = this.mapper;
        return dataMapper.fetchBrand(null, this);
    }
}
