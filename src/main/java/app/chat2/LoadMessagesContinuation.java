/*
 * Saved state for ChatThreadViewModel.loadMessagesPage across suspensions. Its fields are slots
 * that the method fills between steps.
 */
package app.chat2;

import app.chat.data.ChatRepository;

public final class LoadMessagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long cursor;
    public app.coroutine2.Y0_2 cacheInfo;
    public int label;
    public ChatThreadViewModel viewModel;
    public ChatRepository repository;
    public String threadId;
    public Object result;
    public final ChatThreadViewModel outerViewModel;
    public LoadMessagesContinuation(ChatThreadViewModel outer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outerViewModel = outer;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit lets loadMessagesPage tell that it is being resumed with this
        // object rather than entered fresh.
        this.label |= Integer.MIN_VALUE;
        return this.outerViewModel.loadMessagesPage(this);
    }
}
