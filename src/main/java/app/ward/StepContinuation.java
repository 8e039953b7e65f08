/*
 * Holds the suspended state of BrandRepository.loadBrand: one saved repository reference, the
 * owning repository, a step label and the resumption value.
 */
package app.ward;

import app.session2.BrandRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public BrandRepository L$0;
    public int label;
    public Object result;
    public final BrandRepository this$0;

    public StepContinuation(BrandRepository brandRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = brandRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the step bits. loadBrand is then re-entered with this same
        // object as its only argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadBrand(this);
    }
}
