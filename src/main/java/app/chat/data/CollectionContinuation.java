/*
 * Suspension frame for ChatRepository.insertMessages. Between suspension points it keeps the
 * repository, the collection, its iterator and the remaining items. On resume it hands back the
 * delivered value so the loop can continue from the saved step.
 */
package app.chat.data;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public ChatRepository target;
    public Collection collection;
    public Iterator iterator;
    public Collection remaining;
    public Object result;
    public int state;
    public final ChatRepository repository;

    public CollectionContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.state |= Integer.MIN_VALUE;
        return this.repository.insertMessages(null, this);
    }
}
