/*
 * Suspension frame for ChatRepository.insertMessage that holds the target repository and the
 * Message being inserted while suspended. invokeSuspend records the resumed value and re-enters
 * insertMessage with this frame, so it continues with the saved message.
 */
package app.chat.data;

import com.branelor.chat.provider.domain.models.Message;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendMessageContinuation extends ContinuationImpl {
    public ChatRepository target;
    public Message message;
    public Object result;
    public int state;
    public final ChatRepository repository;

    public SendMessageContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.insertMessage(null, this);
    }
}
