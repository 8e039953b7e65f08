/*
 * Flow that, when collected, wraps the downstream collector in an adapter chosen by type and has
 * the delegate collect into it. Type 0 uses SuspendDispatch with 12, and types 1 to 5 use
 * SuspendDispatcher with 2, 5, 13, 14 or 16, so type 3 gives SuspendDispatcher(collector, 13).
 */
package app.classwork.assignments;

import app.pririlor.SuspendDispatch;
import app.coroutines.MappedFlowCollector;
import app.media.menu.SuspendDispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowForwarder implements Flow {

	public final int type;
	public final MappedFlowCollector delegate;

	public FlowForwarder(MappedFlowCollector delegate, int type) {
		this.type = type;
		this.delegate = delegate;
	}

	@Override
	public final Object collect(FlowCollector collector, Continuation continuation) {
		Object outcome;
		FlowCollector mapped;
		// each type wraps the downstream collector in its own mapping step
		switch(this.type) {
			case 0:
				mapped = new SuspendDispatch(collector, 12);
				break;
			case 1:
				mapped = new SuspendDispatcher(collector, 2);
				break;
			case 2:
				mapped = new SuspendDispatcher(collector, 5);
				break;
			case 3:
				mapped = new SuspendDispatcher(collector, 13);
				break;
			case 4:
				mapped = new SuspendDispatcher(collector, 14);
				break;
			case 5:
				mapped = new SuspendDispatcher(collector, 16);
				break;
			// Any type outside 0 to 5, negatives included, gets SuspendDispatcher with 18.
			default:
				mapped = new SuspendDispatcher(collector, 18);
		}

		outcome = this.delegate.collect(mapped, continuation);
		// COROUTINE_SUSPENDED is handed back unchanged so the caller suspends too, and any other
		// outcome becomes Unit.
		if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
			return outcome;
		} else {
			Object done = Unit.INSTANCE;
			return done;
		}
	}
	
}
