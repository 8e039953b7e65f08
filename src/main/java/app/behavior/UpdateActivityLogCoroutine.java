/*
 * Reacts to a boolean toggle by setting the activity log's filter and refreshing its source. When
 * the toggle is true, it reads the current class's roomId from the classes repository state and
 * keeps the part after the last colon as filterId. When it is false, filterId is set to null. In
 * both cases the data source factory's source is then refreshed, if one exists.
 */
package app.behavior;

import com.branelor.pbis.behavior.BehaviorActivityLogFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import activitylog.ActivityLogDataSourceFactory;

import app.schedule.ClassInfo;


import paging.TaskExecutor;


import app.chat.model2.ClassesUiState;

public final class UpdateActivityLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Unboxed in create; invokeSuspend reads it to choose between filtering and clearing the
     * filter.
     */
    public boolean enabled;
    public final BehaviorActivityLogFragment fragment;

    public UpdateActivityLogCoroutine(BehaviorActivityLogFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        UpdateActivityLogCoroutine coroutine = new UpdateActivityLogCoroutine(this.fragment, continuation);
        coroutine.enabled = ((Boolean) obj).booleanValue();
        return coroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        return ((UpdateActivityLogCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        ActivityLogViewModel activityLogViewModel = this.fragment.getLogViewModel();
        String str = null;
        if (z) {
            // Requires the repository state's content to be a ClassInfo whenever enabled is true.
            String roomId = ((ClassInfo) ((ClassesUiState) activityLogViewModel.getClassesRepository().getState().getValue()).content).roomId;
            // The split uses no limit and last takes the final piece, so "x:42" gives "42", and a
            // roomId with no colon is kept whole.
            str = (String) kotlin.collections.CollectionsKt.last(kotlin.text.StringsKt.split(roomId, new String[]{":"}, false, 0));
        }
        ActivityLogDataSourceFactory activityLogDataSourceFactory = activityLogViewModel.getDataSourceFactory();
        activityLogDataSourceFactory.filterId = str;
        TaskExecutor taskExecutor = activityLogDataSourceFactory.source;
        // With no source there is nothing to refresh, but the new filterId is still stored on the
        // factory.
        if (taskExecutor != null) {
            taskExecutor.refresh();
        }
        return Unit.INSTANCE;
    }
}
