/*
 * Suspension frame for ChatRepository.fetchMessagesPage that keeps the key, the
 * ChatThreadMessagesList source and the list being built while the call is suspended.
 * invokeSuspend records the resumed value and re-enters fetchMessagesPage with this frame, passing
 * null, zero and null as the other arguments.
 */
package app.chat.data;

import app.chat.dto.ChatThreadMessagesList;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyedContinuation extends ContinuationImpl {
    public ChatRepository target;
    public String key;
    public ChatThreadMessagesList source;
    public List list;
    public Object result;
    public int state;
    public final ChatRepository repository;

    public KeyedContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchMessagesPage(null, null, 0L, null, this);
    }
}
