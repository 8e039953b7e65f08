/*
 * Appends the months that CalendarViewModel.buildMonths produces for pageIndex to the end of the
 * view model's visible-month list, then stores pageIndex in the loading LiveData. The body never
 * suspends and finishes in one pass. It writes with setValue, so it must run on the main thread.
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

import java.util.Collection;
import java.util.List;

public final class AppendPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CalendarViewModel viewModel;
  public final int pageIndex;

  public AppendPageCoroutine(CalendarViewModel viewModel, int pageIndex, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
    this.pageIndex = pageIndex;
  }

  @Override 
  public final Continuation create(Object obj, Continuation continuation) {
    return new AppendPageCoroutine(this.viewModel, this.pageIndex, continuation);
  }

  @Override 
  public final Object invoke(Object obj, Object obj2) {
    // Builds a fresh instance bound to the given continuation and runs the body once; whatever the
    // body returns is discarded and Unit is returned.
    AppendPageCoroutine coroutine = (AppendPageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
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
    
    int N = this.pageIndex;
    List newMonths = null;
    // With no list set yet, buildMonths is not called and the value written below stays null.
    if (currentMonths != null) {
      List appended = CalendarViewModel.buildMonths(model, N);
      // plus returns a new list with the existing months first and the appended ones after, so
      // positions already held by observers keep their meaning.
      newMonths = CollectionsKt.plus((Collection)currentMonths, (Iterable)appended);
    }
    monthsLive.setValue(newMonths);
    
    // After this write, the loading value holds the latest page appended at the end, which
    // PrependPageCoroutine leaves untouched.
    model.getMutableLoading().setValue(new Integer(N));
    return Unit.INSTANCE;
  }
}
