/*
 * Suspension frame for ChatSocketRepository.saveChats that keeps the target repository and the
 * group being saved across a suspension. invokeSuspend records the resumed value and re-enters
 * saveChats with this frame instead of fresh arguments.
 */
package app.chat.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupContinuation extends ContinuationImpl {
    public ChatSocketRepository target;
    public Object group;
    public Object result;
    public int state;
    public final ChatSocketRepository repository;

    public GroupContinuation(ChatSocketRepository chatSocketRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatSocketRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.saveChats(null, this);
    }
}
