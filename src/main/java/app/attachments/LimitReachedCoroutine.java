package app.attachments;

import com.branelor.attachments.AttachmentsBottomSheetDialog;

public final class LimitReachedCoroutine extends coroutines.SuspendLambda implements functions.Function2 {

    public final AttachmentsBottomSheetDialog dialog;

    public boolean limitReached;

    public LimitReachedCoroutine(AttachmentsBottomSheetDialog attachmentsBottomSheetDialog, continuations.Continuation continuation) {
        super(2, continuation);
        this.dialog = attachmentsBottomSheetDialog;
    }

    @Override
    public final continuations.Continuation create(Object obj, continuations.Continuation continuation) {
        LimitReachedCoroutine limitReachedCoroutine = new LimitReachedCoroutine(this.dialog, continuation);
        limitReachedCoroutine.limitReached = ((Boolean) obj).booleanValue();
        return limitReachedCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        LimitReachedCoroutine coroutine = (LimitReachedCoroutine) create((Boolean) value, (continuations.Continuation) obj);
        core.Unit unit = core.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        util.AppUtils.throwIfFailure(obj);
        if (this.limitReached) {
            this.dialog.showLimitReached();
        }
        return core.Unit.INSTANCE;
    }
}
