/*
 * Wraps another Flow so that each collection runs the delegate into an adapted collector instead
 * of the caller's own. The mode fixed at construction picks the adapter: 0 wraps the downstream
 * collector in SuspendingMapper, and any other value wraps it in SuspendDispatch.
 */
package app.coroutines;

import app.chat.data.SuspendingMapper;
import app.pririlor.SuspendDispatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlowCollector implements Flow {
    public final int mode;
    public final Flow delegate;

    public MappedFlowCollector(Flow delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        switch (mode) {
            case 0: {
                SuspendingMapper suspendingMapper = new SuspendingMapper(collector, 10);
                Object result = delegate.collect(suspendingMapper, completion);
                // Passes the suspension marker through unchanged so the caller suspends too; any
                // other completion of the delegate is reported as Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Every non-zero mode lands here, not just one particular value.
                SuspendDispatch suspendDispatch = new SuspendDispatch(collector, 19);
                Object result = delegate.collect(suspendDispatch, completion);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }
}
