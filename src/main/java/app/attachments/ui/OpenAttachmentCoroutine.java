package app.attachments.ui;

import continuations.Completion;

import suspending.SuspendBlock;

import functions.SuspendFunction2;

import app.core.ResultChecks;

import basics.UnitValue;

import intrinsics.SuspendState;

import scopes.LaunchScope;

public final class OpenAttachmentCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final AttachmentActions actions;
    public final String attachmentId;

    public OpenAttachmentCoroutine(AttachmentActions actions, String str, Completion continuation) {
        super(2, continuation);
        this.actions = actions;
        this.attachmentId = str;
    }

    public final Completion create(Object obj, Completion continuation) {
        return new OpenAttachmentCoroutine(this.actions, this.attachmentId, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        OpenAttachmentCoroutine openAttachmentCoroutine = (OpenAttachmentCoroutine) create((LaunchScope) obj, (Completion) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        openAttachmentCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        this.actions.onAttachmentOpened(attachmentId);
        return UnitValue.INSTANCE;
    }
}
