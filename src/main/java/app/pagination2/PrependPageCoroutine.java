/*
 * Inserts the months built for pageIndex in front of the visible-month list, records pageIndex as
 * the new header page, and shifts the selected position so it keeps pointing at the same month.
 * The writes use setValue, so this must run on the main thread. It never suspends.
 */
package app.pagination2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class PrependPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CalendarViewModel viewModel;
  public final int pageIndex;

  public PrependPageCoroutine(CalendarViewModel viewModel, int pageIndex, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.pageIndex = pageIndex;
  }

  @Override 
  public final Continuation create(Object obj, Continuation continuation) {
    return new PrependPageCoroutine(this.viewModel, this.pageIndex, continuation);
  }

  @Override 
  public final Object invoke(Object obj, Object obj2) {
    PrependPageCoroutine coroutine = (PrependPageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override 
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    CalendarViewModel model = this.viewModel;
    MutableLiveData monthsLive = model.getMutableVisibleMonth();
    List currentMonths = (List)monthsLive.getValue();
    
    List newMonths = null;
    int N = this.pageIndex;
    // Without a current list nothing is built, and null is written back.
    if (currentMonths != null) {
      List prepended = CalendarViewModel.buildMonths(model, N);
      // The new months go first and the existing ones follow, which moves every old entry further
      // along the list.
      newMonths = CollectionsKt.plus((List)prepended, (Iterable)currentMonths);
    }
    monthsLive.setValue(newMonths);
    // The header now names the lowest loaded page, which is what the next prepend extends from.
    model.getMutableHeader().setValue(new Integer(N));
    
    // Twelve months were inserted in front, so the selection moves along with them
    MutableLiveData posLive = model.getMutableSelectedPosition();
    Number currentPos = (Integer)posLive.getValue();
    Number newPos = null;
    // An unset selection stays null; a selection at 15 becomes 27.
    if (currentPos != null) {
      newPos = new Integer(currentPos.intValue() + 12);
    }
    posLive.setValue(newPos);
    return Unit.INSTANCE;
  }
}
