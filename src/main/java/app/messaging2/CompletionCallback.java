/*
 * Bridges task completion listeners onto a producer channel: a failure offers a new
 * DefaultLazyHolder to target with trySend, and a success closes target with a null cause. The
 * collector reading the channel therefore sees either the failure marker or the end of the stream.
 * Every variant takes the same path in each switch.
 */
package app.messaging2;

import kotlinx.coroutines.channels.ProducerScope;
import channels.ProducerSender;
import app.coroutines.DefaultLazyHolder;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;

public final class CompletionCallback implements SuccessListener, FailureListener {
    public final int variant;
    public final ProducerScope target;

    public CompletionCallback(ProducerScope producerScope, int i) {
        this.variant = i;
        this.target = producerScope;
    }

    @Override
    public final void onFailure(Exception e) {
        int i = this.variant;
        switch (i) {
            case 0:
                ((ProducerSender) this.target).trySend(new DefaultLazyHolder());
                break;
            default:
                ((ProducerSender) this.target).trySend(new DefaultLazyHolder());
                break;
        }
    }

    @Override
    public final void onSuccess(Task task) {
        int i = this.variant;
        switch (i) {
            case 1:
                ((ProducerSender) this.target).close(null);
                break;
            default:
                ((ProducerSender) this.target).close(null);
                break;
        }
    }
}
