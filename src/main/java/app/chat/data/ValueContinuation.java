/*
 * Suspension frame for ChatRepository.updateParticipantStatus: invokeSuspend stores the resumed
 * value and re-enters updateParticipantStatus with this frame, passing null, null and false as the
 * other arguments.
 */
package app.chat.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ChatRepository repository;

    public ValueContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.updateParticipantStatus(null, null, false, this);
    }
}
