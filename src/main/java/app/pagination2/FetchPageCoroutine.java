/*
 * Takes the month list currently held in the view model's current-key LiveData and starts
 * MonthEventsLoader for those months and pageIndex on the IO dispatcher. The loader runs in the
 * view model's own scope, so this coroutine returns before the loading finishes. The loader's job
 * is cancelled along with that scope when the view model is cleared.
 */
package app.pagination2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;


import androidx.lifecycle.LiveData;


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
    // An unset key still starts a load, with an empty month list rather than null.
    if (months == null) {
      months = EmptyList.INSTANCE;
    }
    // Copied into final locals so that the lambda below can capture them.
    final List pageMonths = months;
    final int year = this.pageIndex;
    // launch returns at once; the child job runs MonthEventsLoader on an IO thread and is not
    // awaited here.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
        (scope, continuation) -> MonthEventsLoaderKt.MonthEventsLoader(model, pageMonths, year, continuation));
    return Unit.INSTANCE;
  }
}
