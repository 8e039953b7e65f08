package app.messaging2;

import base.Unit;
import channels.ProducerScope;
import channels.ProducerSender;
import functions.Callback;
import app.coroutines.Success;

public final class MessageCallback implements Callback {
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
