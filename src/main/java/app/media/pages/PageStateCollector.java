/*
 * Each collect call wraps the caller's collector in a new object chosen by kind and then collects
 * the k0_2 source into that wrapper. The caller's collector never receives values directly, only
 * through the wrapper. Any kind outside 0 to 6 uses SuspendDispatcher, and kinds 0 to 6 use
 * SuspendDispatch.
 */
package app.media.pages;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.pririlor.SuspendDispatch;

import app.media.menu.SuspendDispatcher;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import hm.k0_2;

/**
 * Flow that hands each value of {@code downstream} to the caller's collector through
 * a wrapping collector chosen by {@code kind}. Collecting the downstream flow never
 * returns normally, so this always reports suspension.
 */
public final class PageStateCollector implements Flow {
    public final int kind;
    public final k0_2 downstream;

    public PageStateCollector(k0_2 downstream, int kind) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        FlowCollector wrapper;
        // Kinds 0 to 6 do not map to modes in order. For example, kind 0 gives mode 18, kind 3
        // gives 24 and kind 1 gives 25. Any other kind, negatives included, falls through to
        // SuspendDispatcher with mode 0.
        switch (kind) {
            case 0:
                wrapper = new SuspendDispatch(collector, 18);
                break;
            case 1:
                wrapper = new SuspendDispatch(collector, 25);
                break;
            case 2:
                wrapper = new SuspendDispatch(collector, 26);
                break;
            case 3:
                wrapper = new SuspendDispatch(collector, 24);
                break;
            case 4:
                wrapper = new SuspendDispatch(collector, 27);
                break;
            case 5:
                wrapper = new SuspendDispatch(collector, 28);
                break;
            case 6:
                wrapper = new SuspendDispatch(collector, 29);
                break;
            default:
                wrapper = new SuspendDispatcher(collector, 0);
                break;
        }
        // The value returned by the downstream collect is discarded here, so a completed
        // collection is not passed back to the caller.
        downstream.collect(wrapper, completion);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
