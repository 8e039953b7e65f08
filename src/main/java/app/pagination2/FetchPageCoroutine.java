package app.pagination2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import em.I_2;
import em.z_2;

import androidx.lifecycle.LiveData;
import h2.c0_2;

import l2.a_2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

public final class FetchPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CalendarViewModel viewModel;
  public final int pageIndex;

  public FetchPageCoroutine(CalendarViewModel viewModel, int pageIndex, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.pageIndex = pageIndex;
  }

  @Override 
  public final Continuation create(Object obj, Continuation continuation) {
    return new FetchPageCoroutine(this.viewModel, this.pageIndex, continuation);
  }

  @Override 
  public final Object invoke(Object obj, Object obj2) {
    FetchPageCoroutine coroutine = (FetchPageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override 
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    CalendarViewModel model = this.viewModel;
    LiveData keyLive = model.getCurrentKey();
    List months = (List)keyLive.getValue();
    if (months == null) {
      months = EmptyList.INSTANCE;
    }
    MonthEventsLoader loader = new MonthEventsLoader(model, months, this.pageIndex, null);
    a_2 scope = c0_2.l(model);
    model.dispatchers.getClass(); 
    CoroutineDispatcher dispatcher = I_2.a; 
    z_2.u(scope, Dispatchers.getIO(), null, loader, 2);
    return Unit.INSTANCE;
  }
}
