package app.attachments.ui;

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment;

import continuations.Completion;

import suspending.SuspendBlock;

import functions.SuspendFunction2;

import app.core.ResultChecks;

import basics.UnitValue;

import intrinsics.SuspendState;

import session.SessionState;

import navigation.FragmentNavigation;

public final class CollectAttachmentsCoroutine extends SuspendBlock implements SuspendFunction2 {
    public Object value;
    public final MessagesThreadAttachmentsFragment fragment;

    public CollectAttachmentsCoroutine(MessagesThreadAttachmentsFragment fragment, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    public final Completion create(Object obj, Completion continuation) {
        CollectAttachmentsCoroutine collectAttachmentsCoroutine = new CollectAttachmentsCoroutine(this.fragment, continuation);
        collectAttachmentsCoroutine.value = obj;
        return collectAttachmentsCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        SessionState state = (SessionState) obj;
        Completion completion = (Completion) obj2;
        return ((CollectAttachmentsCoroutine) create(state, completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        SessionState state = (SessionState) this.value;
        MessagesThreadAttachmentsFragment messagesThreadAttachmentsFragment = this.fragment;
        FragmentNavigation.handleSessionState(messagesThreadAttachmentsFragment, state);
        return UnitValue.INSTANCE;
    }
}
