/*
 * Coroutine body that passes the captured AnnouncementUI to the view model's announcement holder
 * through update, completing without suspending.
 */
package app.listeners;


import app.request.AnnouncementUI;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class NotifyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AnnouncementUI $data;
    public final AnnouncementViewModel this$0;

    public NotifyCoroutine(AnnouncementViewModel announcementViewModel, AnnouncementUI announcementUI2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = announcementViewModel;
        this.$data = announcementUI2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance is built per run, carrying the same view model and announcement data.
        return new NotifyCoroutine(this.this$0, this.$data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result, in which case update is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        // The AnnouncementUI object given to the constructor is the same one passed to update.
        this.this$0.announcement.update(this.$data);
        return Unit.INSTANCE;
    }
}
