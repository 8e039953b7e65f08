/*
 * Suspend lambda that receives SessionState values and hands each one to
 * FragmentNavigation.handleSessionState for the fragment it was built with. invoke makes a fresh
 * instance for each value through create and runs it at once with Unit. The body has no suspension
 * point, so each call finishes in one step and returns Unit.
 */
package news2;

import com.branelor.media.news.ui.NewsFragment;

import app.session.SessionState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.navigation.FragmentNavigation;

public final class NewsCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final NewsFragment this$0;

    public NewsCollectLambda(NewsFragment newsFragment, Continuation continuation) {
        // Arity 2 matches Function2: the received value plus the continuation.
        super(2, continuation);
        this.this$0 = newsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NewsCollectLambda newsCollectLambda = new NewsCollectLambda(this.this$0, continuation);
        newsCollectLambda.L$0 = obj;
        return newsCollectLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A value that is not a SessionState fails here with ClassCastException before any
        // navigation happens.
        return ((NewsCollectLambda) create((SessionState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is resumed with a failure result, the exception is rethrown here and the
        // session state is not handled.
        kotlin.ResultKt.throwOnFailure(obj);
        SessionState sessionState = (SessionState) this.L$0;
        NewsFragment newsFragment = this.this$0;
        FragmentNavigation.handleSessionState(newsFragment, sessionState);
        return Unit.INSTANCE;
    }
}
