/*
 * Three-argument suspend lambda that pushes a modified copy of the view model's
 * ParticipantClassSelectorState to a callback. invoke builds a new instance bound to the given
 * continuation and callback, then runs invokeSuspend at once. Variant 0 and every other value pass
 * different arguments to the copy.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import app.events.EventViewModel;
import status.ViewStatus;

public final class BannerStateCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * 0 selects the first branch in both methods and any other value selects the second; invoke
     * passes the choice on as 0 or 1.
     */
    public final int variant;
    /**
     * Callback that receives the new state. Only invoke sets it, so calling invokeSuspend on an
     * instance that invoke did not make would find it null.
     */
    public Function1 emitter;
    public final ClassesViewModel viewModel;

    public BannerStateCoroutine(ClassesViewModel viewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The second argument becomes the emitter and the third the continuation. Both branches
        // return Unit whatever invokeSuspend yields.
        switch (this.variant) {
            case 0: {
                BannerVariantA bannerA = (BannerVariantA) obj;
                Function1 callback = (Function1) obj2;
                Continuation continuation = (Continuation) obj3;
                BannerStateCoroutine coroutine = new BannerStateCoroutine(this.viewModel, continuation, 0);
                coroutine.emitter = callback;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                BannerVariantB bannerB = (BannerVariantB) obj;
                Function1 callback = (Function1) obj2;
                Continuation continuation = (Continuation) obj3;
                BannerStateCoroutine coroutine = new BannerStateCoroutine(this.viewModel, continuation, 1);
                coroutine.emitter = callback;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if result carries a failure; invoke passes Unit, so this passes on that
                // path.
                kotlin.ResultKt.throwOnFailure(result);

                EventViewModel viewModelState = this.viewModel;
                // The state is read fresh on each run and must be a ParticipantClassSelectorState
                // or the cast fails. In this copy call the empty list is the only non-null
                // argument.
                this.emitter.invoke(ParticipantClassSelectorState.copy(
                        (ParticipantClassSelectorState) viewModelState.getState(), null, null, null, null, 0, null, null, EmptyList.INSTANCE, 127));
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);

                EventViewModel viewModelState = this.viewModel;
                // Here the only non-null argument is ViewStatus.IDLE in the fourth slot, and the
                // trailing number differs from the first branch.
                this.emitter.invoke(ParticipantClassSelectorState.copy(
                        (ParticipantClassSelectorState) viewModelState.getState(), null, null, null, ViewStatus.IDLE, 0, null, null, null, 247));
                return unit;
            }
        }
    }
}
