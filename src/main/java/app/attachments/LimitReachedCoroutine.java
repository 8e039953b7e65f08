/*
 * Suspend lambda that takes a Boolean and, when it is true, shows the limit-reached view on the
 * bound dialog. create binds a fresh instance to the same dialog and copies the flag into it.
 * invoke runs that instance at once and returns Unit.
 */
package app.attachments;

import com.branelor.attachments.AttachmentsBottomSheetDialog;

public final class LimitReachedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AttachmentsBottomSheetDialog dialog;

    public boolean limitReached;

    public LimitReachedCoroutine(AttachmentsBottomSheetDialog attachmentsBottomSheetDialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = attachmentsBottomSheetDialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LimitReachedCoroutine limitReachedCoroutine = new LimitReachedCoroutine(this.dialog, continuation);
        // The argument must be a Boolean: any other type fails the cast, and null fails the
        // unboxing.
        limitReachedCoroutine.limitReached = ((Boolean) obj).booleanValue();
        return limitReachedCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        LimitReachedCoroutine coroutine = (LimitReachedCoroutine) create((Boolean) value, (kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the value passed in is a failed Result, so a failure never
        // reaches the dialog.
        kotlin.ResultKt.throwOnFailure(obj);
        // A false flag finishes without touching the dialog.
        if (this.limitReached) {
            this.dialog.showLimitReached();
        }
        return kotlin.Unit.INSTANCE;
    }
}
