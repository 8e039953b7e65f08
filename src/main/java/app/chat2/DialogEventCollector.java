/*
 * Coroutine lambda that watches FlagEvent values for a bottom-sheet dialog. It dismisses the
 * dialog when a FlagRemovedEvent arrives and ignores every other event. create binds the event to
 * a fresh instance, and invoke runs it at once with no suspension.
 */
package app.chat2;

import com.branelor.chat.ui.RemoveMessageFlagBottomSheetDialog;

public final class DialogEventCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Event stored by create. A null event fails the instanceof test, so the dialog stays open.
     */
    public Object event;
    public final RemoveMessageFlagBottomSheetDialog dialog;
    public DialogEventCollector(RemoveMessageFlagBottomSheetDialog tgt, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = tgt;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        DialogEventCollector inst = new DialogEventCollector(dialog, continuation);
        inst.event = input;
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object outcome) {
        ((DialogEventCollector) create((FlagEvent) input, (kotlin.coroutines.Continuation) outcome)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result throws here, before the event is examined.
        kotlin.ResultKt.throwOnFailure(outcome);
        if (((FlagEvent) this.event) instanceof FlagRemovedEvent) {
            dialog.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
