/*
 * Coroutine lambda run for each ClassesUiState. When the state still yields content, it leaves the
 * thread screen by popping the back stack. If nothing could be popped, it pops back to and
 * including the messages nav graph. create binds the state, and invoke runs it at once.
 */
package app.chat2;

import app.chat.model2.ClassesUiState;

import com.branelor.chat.ui.MessagesThreadFragment;
import com.branelor.chippewahillsmi.R;

public final class NavGraphNavigator extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final MessagesThreadFragment fragment;
    public NavGraphNavigator(MessagesThreadFragment outer, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = outer;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        NavGraphNavigator inst = new NavGraphNavigator(fragment, continuation);
        inst.result = input;
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object outcome) {
        ((NavGraphNavigator) create((ClassesUiState) input, (kotlin.coroutines.Continuation) outcome)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(outcome);
        ClassesUiState classesUiState = (ClassesUiState) this.result;
        // A null result leaves navigation untouched.
        if (classesUiState.getContentIfNotHandled() != null) {
            MessagesThreadFragment fragment = this.fragment;
            // popBackStack returns false when nothing was popped. Only then does the second call
            // run, and its true argument removes the graph's own entry as well.
            if (!androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()) {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack(R.id.messages_nav_graph, true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
