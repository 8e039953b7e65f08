/*
 * Suspension frame for ChatRepository.fetchChatThread that keeps the thread value, the
 * MessageMapper and the ChatThreadDTO across suspensions. invokeSuspend stores the resumed value
 * in result and re-enters fetchChatThread with this frame, so the method can take up those saved
 * values at the step in state.
 */
package app.chat.data;

import app.chat.mapper.MessageMapper;

import com.branelor.chat.provider.repository.remote.models.ChatThreadDTO;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThreadContinuation extends ContinuationImpl {
    public Object thread;
    public MessageMapper source;
    public ChatThreadDTO threadDto;
    public Object result;
    public int state;
    public final ChatRepository repository;

    public ThreadContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchChatThread(null, null, this);
    }
}
