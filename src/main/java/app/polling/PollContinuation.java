/*
 * Resumption state for TaggedAdapter.fetchHomeFeed; it holds the resumed result and label and
 * re-enters that method when resumed.
 */
package app.polling;

import app.adapter.TaggedAdapter;

public final class PollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final TaggedAdapter this$0;

    public PollContinuation(TaggedAdapter taggedAdapter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = taggedAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Hands itself back, with 0L as the first argument, so fetchHomeFeed can read the saved
        // label and result.
        return this.this$0.fetchHomeFeed(0L, this);
    }
}
