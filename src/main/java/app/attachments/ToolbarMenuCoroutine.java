/*
 * Suspend lambda that receives a SessionState and passes it, with the bound fragment, to
 * FragmentNavigation.handleSessionState. create stores the value in state on a fresh instance.
 * invoke builds that instance and runs it at once, returning Unit.
 */
package app.attachments;

import com.branelor.attachments.AttachmentViewerFragment;

public final class ToolbarMenuCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object state;

    public final AttachmentViewerFragment fragment;

    public ToolbarMenuCoroutine(AttachmentViewerFragment attachmentViewerFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = attachmentViewerFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ToolbarMenuCoroutine toolbarMenuCoroutine = new ToolbarMenuCoroutine(this.fragment, continuation);
        toolbarMenuCoroutine.state = obj;
        return toolbarMenuCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // A value that is not a SessionState fails this cast with ClassCastException before any
        // handling.
        ToolbarMenuCoroutine coroutine = (ToolbarMenuCoroutine) create((app.session.SessionState) value, (kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, so handleSessionState is not called for it.
        kotlin.ResultKt.throwOnFailure(obj);
        app.navigation.FragmentNavigation.handleSessionState(this.fragment, (app.session.SessionState) this.state);
        return kotlin.Unit.INSTANCE;
    }
}
