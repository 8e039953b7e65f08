/*
 * Coroutine body that takes each SessionState and passes it, with the attachments fragment, to
 * FragmentNavigation.handleSessionState. invoke makes a fresh instance through create, which
 * stores the state in value, and then runs invokeSuspend right away. The body has no suspension
 * point, so each call finishes at once and returns Unit.
 */
package app.attachments.ui;

import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.session.SessionState;

import app.navigation.FragmentNavigation;

public final class CollectAttachmentsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the SessionState given to create; invokeSuspend casts it back, so create must run
     * before the body.
     */
    public Object value;
    public final MessagesThreadAttachmentsFragment fragment;

    public CollectAttachmentsCoroutine(MessagesThreadAttachmentsFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        CollectAttachmentsCoroutine collectAttachmentsCoroutine = new CollectAttachmentsCoroutine(this.fragment, continuation);
        collectAttachmentsCoroutine.value = obj;
        return collectAttachmentsCoroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        SessionState state = (SessionState) obj;
        Continuation completion = (Continuation) obj2;
        return ((CollectAttachmentsCoroutine) create(state, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the fragment is asked to handle the
        // state.
        kotlin.ResultKt.throwOnFailure(obj);
        SessionState state = (SessionState) this.value;
        MessagesThreadAttachmentsFragment messagesThreadAttachmentsFragment = this.fragment;
        FragmentNavigation.handleSessionState(messagesThreadAttachmentsFragment, state);
        return Unit.INSTANCE;
    }
}
