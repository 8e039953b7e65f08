package app.behavior;

import com.branelor.pbis.behavior.BehaviorActivityLogFragment;

import continuations.Completion;

import suspending.SuspendBlock;

import functions.SuspendFunction2;

import app.core.ResultChecks;

import basics.UnitValue;

import intrinsics.SuspendState;

import activitylog.ActivityLogDataSourceFactory;

import app.schedule.ClassInfo;

import collections.CollectionOps;

import paging.TaskExecutor;

import text.TextOps;

import app.chat.model2.ClassesUiState;

public final class UpdateActivityLogCoroutine extends SuspendBlock implements SuspendFunction2 {
    public boolean enabled;
    public final BehaviorActivityLogFragment fragment;

    public UpdateActivityLogCoroutine(BehaviorActivityLogFragment fragment, Completion completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    public final Completion create(Object obj, Completion continuation) {
        UpdateActivityLogCoroutine coroutine = new UpdateActivityLogCoroutine(this.fragment, continuation);
        coroutine.enabled = ((Boolean) obj).booleanValue();
        return coroutine;
    }

    public final Object invoke(Object obj, Object obj2) {
        Completion completion = (Completion) obj2;
        return ((UpdateActivityLogCoroutine) create(Boolean.valueOf(((Boolean) obj).booleanValue()), completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(obj);
        boolean z = this.enabled;
        ActivityLogViewModel activityLogViewModel = (ActivityLogViewModel) this.fragment.logViewModel.getValue();
        String str = null;
        if (z) {
            String roomId = ((ClassInfo) ((ClassesUiState) activityLogViewModel.classesRepository.state.getValue()).content).roomId;
            str = (String) CollectionOps.pick(TextOps.split(roomId, new String[]{":"}));
        }
        ActivityLogDataSourceFactory activityLogDataSourceFactory = activityLogViewModel.dataSourceFactory;
        activityLogDataSourceFactory.filterId = str;
        TaskExecutor taskExecutor = activityLogDataSourceFactory.source;
        if (taskExecutor != null) {
            taskExecutor.refresh();
        }
        return UnitValue.INSTANCE;
    }
}
