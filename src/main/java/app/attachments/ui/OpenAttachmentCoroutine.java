package app.attachments.ui;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.core.ResultChecks;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import scopes.LaunchScope;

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
        OpenAttachmentCoroutine openAttachmentCoroutine = (OpenAttachmentCoroutine) create((LaunchScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        openAttachmentCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        this.actions.onAttachmentOpened(attachmentId);
        return Unit.INSTANCE;
    }
}
