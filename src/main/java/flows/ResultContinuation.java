/*
 * Continuation frame for OwnerStep.execute. It records the resumed result and the state label and
 * has step and response fields that are not set here. On resume it calls execute again with two
 * nulls and itself.
 */
package flows;

import api.ApiResponse;
import handlers.StepHandler;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import steps.OwnerStep;

public final class ResultContinuation extends ContinuationImpl {

	public int label;
	public Object result;
	public final OwnerStep owner;
	public StepHandler step;
	public ApiResponse response;



    public ResultContinuation(OwnerStep owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed for the suspending method's state machine
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
	
}
