/*
 * Kind 0 wraps the collector in SuspendDispatch with mode 14, kind 1 in SuspendDispatcher with
 * mode 9, and any other kind in SuspendDispatcher with mode 10. Then source is collected into that
 * wrapper, and its result is reduced to either suspension or Unit.
 */
package app.media.pages;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.pririlor.SuspendDispatch;

import app.media.menu.SuspendDispatcher;

import app.school.SuspendFlowAdapter;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that hands each value of {@code source} to the caller's collector through a
 * wrapping collector chosen by {@code kind}.
 */
public final class PagesUpdateCollector implements Flow {

    public final int kind;
    public final SuspendFlowAdapter source;

    public PagesUpdateCollector(SuspendFlowAdapter source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        Object result;
        // The default branch covers every kind other than 0 and 1, including negative values.
        switch (kind) {
            case 0: {
                SuspendDispatch ef = new SuspendDispatch(collector, 14);
                result = source.collect(ef, completion);
                // Any result that is not a suspension is replaced by Unit, whatever its value.
                // Callers therefore see only COROUTINE_SUSPENDED or Unit.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 1: {
                SuspendDispatcher ef = new SuspendDispatcher(collector, 9);
                result = source.collect(ef, completion);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                SuspendDispatcher ef = new SuspendDispatcher(collector, 10);
                result = source.collect(ef, completion);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
