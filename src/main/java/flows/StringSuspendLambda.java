/*
 * One-argument suspend lambda that yields the string it was built with. create copies that string
 * into a fresh instance, and invoke runs the copy and returns its result.
 */
package flows;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class StringSuspendLambda extends SuspendLambda implements Function1<Object, Object> {

	public final String value;



    public StringSuspendLambda(String value, Continuation completion) {
        super(1, completion);
        this.value = value;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new StringSuspendLambda(this.value, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        // The value from invokeSuspend is passed through rather than replaced by Unit, so the
        // caller receives the stored string.
        return ((StringSuspendLambda) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only if the resumed Result is a failure; otherwise the stored string, which may
        // be null, is returned.
        ResultKt.throwOnFailure(result);
        return this.value;
    }
	
}
