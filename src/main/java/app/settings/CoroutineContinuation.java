/*
 * Keeps the state of NotificationSettingsViewModel.updateSubscription between suspensions: its
 * label bits, iterator, pending values and owner.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class CoroutineContinuation extends ContinuationImpl {
    public int labelBits;
    public final NotificationSettingsViewModel owner;
    public Object result;
    public Object pendingValue;
    public Iterator iterator;
    public Object lastResult;
    public NotificationSettingsViewModel stateHolder;

    public CoroutineContinuation(NotificationSettingsViewModel notificationSettingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = notificationSettingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resume value and sets the top bit of labelBits. It then re-enters
        // updateSubscription with null arguments and this continuation.
        this.lastResult = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.updateSubscription(null, null, this);
    }
}
