/*
 * Resumption object for the static ModelLoader.reload, which invokeSuspend calls with the owning
 * loader and this continuation after storing the result.
 */
package auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ModelLoader;

/** Suspension state of ModelLoader.reload. */
public final class ReloadContinuation extends ContinuationImpl {
    public ModelLoader lazy;
    public Object result;
    public int label;
    public final ModelLoader owner;

    public ReloadContinuation(ModelLoader lazy, ContinuationImpl continuation) {
        // The loader passed here becomes owner; the constructor leaves the lazy field unset.
        super(continuation);
        this.owner = lazy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ModelLoader.reload(owner, this);
    }
}
