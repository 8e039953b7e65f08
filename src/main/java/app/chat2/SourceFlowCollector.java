/*
 * Flow that forwards collection to a shared upstream flow through a wrapping collector chosen by a
 * fixed index. collect wraps the caller's collector in a SuspendingMapper or a SuspendDispatch,
 * each built with its own code number, or replaces it with a NoOpCollector for one index. It then
 * collects the source into that wrapper. The index is fixed at construction, so one instance
 * applies the same wrapper on every collect. Every branch discards what source.collect returns and
 * reports COROUTINE_SUSPENDED, so the caller treats the call as suspended and waits on its
 * continuation.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.chat.data.SuspendingMapper;
import app.pririlor.NoOpCollector;
import app.pririlor.SuspendDispatch;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

/**
 * Holds no state beyond the index and the source, so one instance can be collected repeatedly.
 */
public final class SourceFlowCollector implements Flow {

    /**
     * Selects the wrapper. 0 to 9 and 11 to 14 use SuspendingMapper, 10 uses NoOpCollector, and 15
     * and above use SuspendDispatch. Negative values also reach the default branch.
     */
    public final int index;
    /**
     * The one upstream flow that every branch collects; it is not replaced after construction.
     */
    public final SharedFlow source;

    /**
     * Any int is accepted; values outside 0 to 28 are not rejected and behave like the default
     * branch.
     */
    public SourceFlowCollector(SharedFlow source, int index) {
        this.index = index;
        this.source = source;
    }

    // each variant wraps the collector in a different mapper before collecting the source
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // The index and the code passed to the wrapper differ, so the code cannot be derived from
        // the index by simple arithmetic. For example, index 3 gives mapper code 5 and index 8
        // gives 23.
        switch (this.index) {
            // The caller's collector goes into the wrapper, and the wrapper, not the caller's
            // collector, is what the source collects into.
            case 0:
                collector = new SuspendingMapper(collector, 3);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 1:
                collector = new SuspendingMapper(collector, 4);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // Index 2 maps to code 2, the only SuspendingMapper case where index and code match.
            case 2:
                collector = new SuspendingMapper(collector, 2);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 3:
                collector = new SuspendingMapper(collector, 5);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 4:
                collector = new SuspendingMapper(collector, 6);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 5:
                collector = new SuspendingMapper(collector, 7);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 6:
                collector = new SuspendingMapper(collector, 8);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 7:
                collector = new SuspendingMapper(collector, 9);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // From here the SuspendingMapper codes jump to 23 through 28, so no code between 10
            // and 22 is used for this wrapper in this class.
            case 8:
                collector = new SuspendingMapper(collector, 23);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 9:
                collector = new SuspendingMapper(collector, 24);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // NoOpCollector is built without the caller's collector, so nothing the source emits
            // can reach that collector for this index.
            case 10:
                collector = new NoOpCollector();
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 11:
                collector = new SuspendingMapper(collector, 25);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 12:
                collector = new SuspendingMapper(collector, 26);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 13:
                collector = new SuspendingMapper(collector, 27);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 14:
                collector = new SuspendingMapper(collector, 28);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // SuspendDispatch codes start as the index minus 15: index 15 gives 0, 16 gives 1, and
            // 19 through 26 give 4 through 11.
            case 15:
                collector = new SuspendDispatch(collector, 0);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 16:
                collector = new SuspendDispatch(collector, 1);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // Indexes 17 and 18 break that pattern: 17 passes code 3 and 18 passes code 2.
            case 17:
                collector = new SuspendDispatch(collector, 3);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 18:
                collector = new SuspendDispatch(collector, 2);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 19:
                collector = new SuspendDispatch(collector, 4);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 20:
                collector = new SuspendDispatch(collector, 5);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 21:
                collector = new SuspendDispatch(collector, 6);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 22:
                collector = new SuspendDispatch(collector, 7);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 23:
                collector = new SuspendDispatch(collector, 8);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 24:
                collector = new SuspendDispatch(collector, 9);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 25:
                collector = new SuspendDispatch(collector, 10);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 26:
                collector = new SuspendDispatch(collector, 11);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // After index 26 with code 11, the codes skip to 15 and 16.
            case 27:
                collector = new SuspendDispatch(collector, 15);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            case 28:
                collector = new SuspendDispatch(collector, 16);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            // Every index above 28, and every negative one, lands here with code 17.
            default:
                collector = new SuspendDispatch(collector, 17);
                this.source.collect((FlowCollector)collector, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
