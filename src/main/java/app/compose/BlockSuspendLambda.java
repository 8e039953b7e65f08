package app.compose;

import Bl.Unit;
import Gl.Continuation;
import Hl.CoroutineSingletons;
import Il.SuspendLambda;
import Ql.Function0;
import Ql.Function1;
import app.core.AppUtils2;

public final class BlockSuspendLambda extends SuspendLambda implements Function1 {

    public final Function0 block;

    public BlockSuspendLambda(Function0 block, Continuation completion) {
        super(1, completion);
        this.block = block;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new BlockSuspendLambda(this.block, completion);
    }

    @Override
    public final Object invoke(Object it) {
        return ((BlockSuspendLambda) this.create((Continuation) it)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(it);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
