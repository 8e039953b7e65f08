/*
 * Flow that collects a MutableStateFlow through a wrapping collector picked by a fixed index.
 * Indexes 0 and 1 use SuspendingMapper with codes 1 and 29, and index 2 uses SuspendDispatcher
 * with code 12. Every other index, negatives included, uses SuspendDispatcher with code 19.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.chat.data.SuspendingMapper;
import app.media.menu.SuspendDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WrapperFlowCollector implements Flow {

    /**
     * Fixed at construction, so one instance applies the same wrapper on every collect.
     */
    public final int index;
    public final MutableStateFlow upstream;

    public WrapperFlowCollector(MutableStateFlow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    // each variant wraps the collector in a different mapper before collecting upstream
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Each branch discards what upstream.collect returns and reports COROUTINE_SUSPENDED, so
        // the caller waits on its continuation.
        switch (this.index) {
            case 0:
                collector = new SuspendingMapper(collector, 1);
                this.upstream.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                collector = new SuspendingMapper(collector, 29);
                this.upstream.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 2:
                // SuspendDispatcher comes from app.media.menu and is a different class from the
                // SuspendDispatch used in SourceFlowCollector.
                collector = new SuspendDispatcher(collector, 12);
                this.upstream.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                collector = new SuspendDispatcher(collector, 19);
                this.upstream.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
