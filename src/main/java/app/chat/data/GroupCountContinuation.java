/*
 * Suspension frame for ChatRepository.fetchThreadMessages that holds the target repository across
 * a suspension. On resume, invokeSuspend saves the delivered value in result and calls
 * fetchThreadMessages again with this frame, whose state says where to continue.
 */
package app.chat.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupCountContinuation extends ContinuationImpl {
    public ChatRepository target;
    public Object result;
    public final ChatRepository repository;
    public int state;

    public GroupCountContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchThreadMessages(null, null, this);
    }
}
