/*
 * Suspension frame for ChatRepository.fetchThreadInfo that keeps a MessageMapper across a
 * suspension. invokeSuspend puts the resumed value in result and calls fetchThreadInfo again with
 * this frame, so the work continues from the step in state.
 */
package app.chat.data;

import app.chat.mapper.MessageMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThreadSyncContinuation extends ContinuationImpl {
    public MessageMapper source;
    public Object result;
    public final ChatRepository repository;
    public int state;

    public ThreadSyncContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchThreadInfo(null, this);
    }
}
