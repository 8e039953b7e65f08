/*
 * Coroutine lambda covering three three-argument actions chosen by kind. Kind 0 pairs a Long with
 * a String. Kind 1 yields a guardian's ward first name or an empty string. Any other kind turns a
 * screen-closed event into a copy of the change-class state passed to a callback. invoke builds a
 * fresh instance holding the arguments and runs its invokeSuspend at once, and that never
 * suspends.
 */
package app.staff;

import app.pririlor.ChangeRoomClassState;
import app.pririlor.ChangeRoomClassViewModel;
import app.coroutines.LazyHolder;
import app.model2.AuthUser;
import app.model3.Ward;
import app.serialization.ResultUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ActionSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
  /**
   * Set once in the constructor; it selects the branch in both invoke and invokeSuspend.
   */
  public final int kind;
  
  /**
   * Filled by invoke on the fresh instance and read by invokeSuspend; in the kind-2 case, second
   * instead holds the view model given at construction.
   */
  public Object first;
  public Object second;

  public ActionSuspendLambda(int arity, int type, Continuation continuation) {
    super(arity, continuation);
    kind = type;
  }

  /**
   * Kind-2 instance; the view model must be present because invokeSuspend reads its state.
   */
  public ActionSuspendLambda(ChangeRoomClassViewModel viewModel, Continuation continuation) {
      super(3, continuation);
      kind = 2;
      second = viewModel;
  }
  @Override 
  public final Object invoke(Object arg1, Object arg2, Object arg3) {
    int temp = this.kind;
    Object res;
    switch (temp) {
        case 0: {
            ActionSuspendLambda instance = new ActionSuspendLambda(3, 0, (Continuation) arg3);
            instance.first = (Long) arg1;
            instance.second = (String) arg2;
            res = instance.invokeSuspend(Unit.INSTANCE);
            break;
        }

        case 1: {
            ActionSuspendLambda instance = new ActionSuspendLambda(3, 1, (Continuation) arg3);
            instance.first = (AuthUser) arg1;
            instance.second = (LazyHolder) arg2;
            res = instance.invokeSuspend(Unit.INSTANCE);
            break;
        }



        // The new instance receives this.second, so the view model set on this instance reaches
        // the one that runs.
        default: {
            if (arg1 instanceof app.pririlor.ScreenClosed) { // the change-class screen closed (ChangeRoomClassViewModel)
                Function1 callback = (Function1) arg2;
                Function1 cast = callback;
                Continuation c = (Continuation) arg3;
                Continuation cont = c;
                ActionSuspendLambda instance =
                        new ActionSuspendLambda((ChangeRoomClassViewModel)this.second, cont);


                instance.first = cast;
                Object instanceResult = instance.invokeSuspend((Object) Unit.INSTANCE);
                res = instanceResult;
                break;
            } else {
                // Any first argument other than ScreenClosed ends in ClassCastException.
                throw new ClassCastException();
            }
        }
    }
    return res;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      Object suspendVal = CoroutineSingletons.COROUTINE_SUSPENDED;

      switch (kind) {
        case 0:
            kotlin.ResultKt.throwOnFailure(result);
            return new Pair((Long) first, (String) second);

        case 1:

            kotlin.ResultKt.throwOnFailure(result);

            Object authUser = first;
            AuthUser session = (AuthUser) authUser;

            Object sessionDetails = second;
            LazyHolder session2 = (LazyHolder) sessionDetails;

            // Non-guardians always get ""; a guardian gets the ward's first name, or "" when the
            // holder yields no ward or the name is null.
            if (session.isGuardian()) {
              Ward ward = (Ward) ResultUtils.getOrNull(session2);
              String firstName = ward != null ? ward.getFirstName() : null;
              return (Object) (firstName != null ? firstName : "");
            } else {
              return (Object) "";
            }
        default:
            kotlin.ResultKt.throwOnFailure(result);
            ChangeRoomClassState state = (ChangeRoomClassState) ((ChangeRoomClassViewModel) this.second).getState();
            // copy(closeScreen = false): every other field as it is
            Object copy = state.copy(state.isTeacherRole(), state.isGuardian(), state.getCurrentSelectedWardId(), state.getSelectedClassId(),
                    state.getSelectedRoomId(), state.getMapOfClasses(), false, state.getBadges());
            // The new state goes only to the callback; this lambda does not write to the view
            // model itself.
            Function1 callback = (Function1) first;
            callback.invoke(copy);
            return Unit.INSTANCE;
      }
    }
  }
