/*
 * Continuation frame for the static FiltersViewModel.sync. It keeps the resumed result and the
 * state label, plus auth and role fields that are not set here, and on resume it calls sync with
 * the view model and itself.
 */
package flows;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondPairContinuation extends ContinuationImpl {

	public int label;
	public Object result;
	public FiltersViewModel auth;
	public final FiltersViewModel viewModel;
	public FiltersViewModel role;



    public SecondPairContinuation(FiltersViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed for the suspending method's state machine
        this.label |= Integer.MIN_VALUE;
        return FiltersViewModel.sync(this.viewModel, this);
    }
	
}
