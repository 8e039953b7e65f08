/*
 * Coroutine body that reports an attachment as opened by calling onAttachmentOpened on the given
 * AttachmentActions with the stored id. invoke builds a fresh copy through create and runs it
 * straight away. create does not keep the scope argument, and invoke returns Unit whatever
 * invokeSuspend yields.
 */
package app.attachments.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

public final class OpenAttachmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttachmentActions actions;
    public final String attachmentId;

    public OpenAttachmentCoroutine(AttachmentActions actions, String str, Continuation continuation) {
        super(2, continuation);
        this.actions = actions;
        this.attachmentId = str;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenAttachmentCoroutine(this.actions, this.attachmentId, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        OpenAttachmentCoroutine openAttachmentCoroutine = (OpenAttachmentCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openAttachmentCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so onAttachmentOpened is not called in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.actions.onAttachmentOpened(attachmentId);
        return Unit.INSTANCE;
    }
}
