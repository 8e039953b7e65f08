package app.livefeed;


import app.navigation.FragmentNavigation;

import app.session.SessionState;

import com.branelor.media.livefeed.ui.LiveFeedFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LiveFeedCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveFeedFragment fragId;
    public Object mouse;

    public LiveFeedCollector(LiveFeedFragment liveFeedFragment0, Continuation continuation0) {
        super(2, continuation0);
        this.fragId = liveFeedFragment0;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object object0, Continuation continuation0) {
        LiveFeedCollector collector = new LiveFeedCollector(this.fragId, continuation0);
        collector.mouse = object0;
        return collector;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        return ((LiveFeedCollector) this.create(((SessionState)object0), ((Continuation)object1))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object0) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object0);
        FragmentNavigation.renderState(this.fragId, ((SessionState)this.mouse));
        return Unit.INSTANCE;
    }
}
