/*
 * Continuation for BadgeRepository.listenForSocketUpdates. Its fields keep that method's values,
 * including a ChannelIterator, while it is suspended, and invokeSuspend re-enters the method to
 * continue.
 */
package app.badges;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public BadgeRepository alphaJs;
    public Object argument;
    public Object block;
    public final BadgeRepository host;
    public kotlinx.coroutines.channels.ChannelIterator lock;
    public int state;

    public ListContinuation(BadgeRepository badgeRepository0, ContinuationImpl continuation0) {
        super(continuation0);
        this.host = badgeRepository0;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.block = object0;
        // Sign bit marks the call as a resumption.
        this.state |= 0x80000000;
        // Passes null for the first argument and this object as the continuation whose fields were
        // filled before suspending.
        return this.host.listenForSocketUpdates(null, this);
    }
}
