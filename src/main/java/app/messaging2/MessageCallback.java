/*
 * Adapts a one-argument callback to a producer channel. Each call casts its argument to String,
 * wraps it in Success, offers it to target with trySend and returns Unit. Every variant runs this
 * same path, and a non-String argument fails the cast with ClassCastException.
 */
package app.messaging2;

import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;
import channels.ProducerSender;
import kotlin.jvm.functions.Function1;
import app.coroutines.Success;

public final class MessageCallback implements Function1 {
    public final int variant;
    public final ProducerScope target;

    public MessageCallback(ProducerScope producerScope, int i) {
        this.variant = i;
        this.target = producerScope;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        String it = (String) obj;
        switch (i) {
            case 0:
                ((ProducerSender) this.target).trySend(new Success(it));
                return Unit.INSTANCE;
            default:
                ((ProducerSender) this.target).trySend(new Success(it));
                return Unit.INSTANCE;
        }
    }
}
