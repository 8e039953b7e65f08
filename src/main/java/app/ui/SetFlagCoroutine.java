/*
 * Coroutine body that passes the stored boolean, together with null, to n on a y0_2 built over the
 * view model's loading flow. invoke creates a fresh instance and runs the body directly. The body
 * never suspends, so the call completes in one pass, and it always returns Unit.
 */
package app.ui;

import hm.y0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final NotificationsViewModel scope;
  public final boolean value;

  public SetFlagCoroutine(NotificationsViewModel scope, boolean value, Continuation continuation) {
    super(2, continuation);
    this.scope = scope;
    this.value = value;
  }

  @Override 
  public final Continuation create(Object obj, Continuation continuation) {
    return new SetFlagCoroutine(this.scope, this.value, continuation);
  }

  @Override 
  public final Object invoke(Object obj, Object obj2) {
    SetFlagCoroutine coroutine = (SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override 
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    
    // A new y0_2 is made on each run, and only the loading flow it wraps carries the value onward.
    y0_2 loading = new y0_2(this.scope.getLoadingFlow());
    // The primitive flag is boxed because n takes objects.
    Boolean value = Boolean.valueOf(this.value);
    loading.getClass();
    loading.n(null, value);
    
    return Unit.INSTANCE;
  }
}
