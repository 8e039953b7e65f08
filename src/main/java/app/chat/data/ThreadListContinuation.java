/*
 * Suspension frame for ChatRepository.createChatThread that keeps the thread value and the
 * ChatThreadDTO while suspended. invokeSuspend records the resumed value and re-enters
 * createChatThread. This method takes the continuation as its first argument, followed by three
 * nulls.
 */
package app.chat.data;

import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThreadListContinuation extends ContinuationImpl {
    public Object thread;
    public ChatThreadDTO threadDto;
    public Object result;
    public final ChatRepository repository;
    public int state;

    public ThreadListContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.createChatThread(this, null, null, null);
    }
}
