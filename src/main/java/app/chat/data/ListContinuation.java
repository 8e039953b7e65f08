/*
 * Suspension frame for ChatRepository.saveChatThread that keeps the ChatEntity being saved and an
 * ArrayList under construction across a suspension. invokeSuspend stores the resumed value and
 * calls saveChatThread again with this frame, so work resumes at the recorded step.
 */
package app.chat.data;

import app.chat.data2.ChatEntity;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public ChatRepository target;
    public ChatEntity source;
    public ArrayList list;
    public Object result;
    public int state;
    public final ChatRepository repository;

    public ListContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.saveChatThread(null, this);
    }
}
