/*
 * Continuation frame for FiltersViewModel.loadEntries. It keeps the resumed result and the state
 * label, plus an owner field and a LinkedHashMap state field that are not set here, and on resume
 * it re-enters loadEntries with itself.
 */
package flows;

import java.util.LinkedHashMap;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMapContinuation extends ContinuationImpl {

	public int label;
	public Object result;
	public FiltersViewModel owner;
	public final FiltersViewModel viewModel;
	public LinkedHashMap state;



    public StateMapContinuation(FiltersViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed for the suspending method's state machine
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadEntries(this);
    }
	
}
