/*
 * Builds the first window of three consecutive pages around the model's calendar: the previous,
 * current and next page's months in that order. It publishes them together with the page bounds
 * and the initial selection. All writes use postValue, so this can run off the main thread. The
 * header and loading values it sets are the bounds that PrependPageCoroutine and
 * AppendPageCoroutine later move outward.
 */
package app.pagination2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class LoadPagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CalendarViewModel viewModel;

  public LoadPagesCoroutine(CalendarViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override 
  public final Continuation create(Object obj, Continuation continuation) {
    return new LoadPagesCoroutine(this.viewModel, continuation);
  }

  @Override 
  public final Object invoke(Object obj, Object obj2) {
    LoadPagesCoroutine coroutine = (LoadPagesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override 
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    CalendarViewModel model = this.viewModel;
    // Calendar fields 1 and 2 are the year and the month
    int page = model.calendar.get(1);
    int month = model.calendar.get(2);
    // The order of the three addAll calls fixes list positions: the previous page's months come
    // first, then the current page's, then the next page's.
    ArrayList list = new ArrayList();
    
    int previous = page - 1;
    int next = page + 1;
    list.addAll(CalendarViewModel.buildMonths(model, previous));
    list.addAll(CalendarViewModel.buildMonths(model, page));
    list.addAll(CalendarViewModel.buildMonths(model, next));

    // Header holds the lowest page loaded and loading holds the highest, so a later prepend or
    // append knows where the window ends.
    model.getMutableHeader().postValue(new Integer(previous));
    model.getMutableLoading().postValue(new Integer(next));
    model.getMutableVisibleMonth().postValue(list);
    
    // The months of the previous year come first, so the current month is 12 further on
    int N = month + 12;
    // Selection and scroll target start at the same index; for month 3 both become 15.
    model.getMutableSelectedPosition().postValue(new Integer(N));
    model.getMutableScrollTarget().postValue(new Integer(N));

    return Unit.INSTANCE;
  }
}
