/*
 * Makes the model's eventsByMonth mediator follow its current-key LiveData. Each new key value is
 * handed to a LambdaAdapter that wraps a DispatchLambda built with the value 9 and the model. The
 * mediator only passes changes on while it has active observers of its own.
 */
package app.pagination2;

import app.callbacks.LambdaAdapter;
import app.dining.DispatchLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CalendarViewModel viewModel;

  public RefreshCoroutine(CalendarViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override 
  public final Continuation create(Object obj, Continuation continuation) {
    return new RefreshCoroutine(this.viewModel, continuation);
  }

  @Override 
  public final Object invoke(Object obj, Object obj2) {
    RefreshCoroutine coroutine = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override 
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    CalendarViewModel model = this.viewModel;
    MediatorLiveData observable = model.getEventsByMonth();
    LiveData key = model.getCurrentKey();
    // The selector 9 and the model are passed to DispatchLambda unchanged.
    DispatchLambda dispatch = new DispatchLambda(9, model);
    LambdaAdapter adapter = new LambdaAdapter(dispatch, (byte) 0);
    // MediatorLiveData.addSource must be called on the main thread. It throws if the same source
    // is already registered with a different observer, and each run creates a new adapter, so this
    // must run only once per model.
    observable.addSource(key, adapter);
    return Unit.INSTANCE;
  }
}
