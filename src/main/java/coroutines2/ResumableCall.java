package coroutines2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.remote.mapper.RemoteDataMapper;

public final class ResumableCall extends ContinuationImpl {
   public RemoteDataMapper stateMachine;
   public Object result;
   public int label;
   public final RemoteDataMapper owner;

   public ResumableCall(RemoteDataMapper remoteDataMapper, ContinuationImpl completion) {
      super(completion);
      this.owner = remoteDataMapper;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchNotifications(0L, (String)null, (String)null, this);
   }
}
