/*
 * Keeps the suspended state of DocumentRepository.buildUri. It saves two Uri.Builder references
 * and a string, so a partly built URI survives across a suspension point.
 */
package documents2;

import android.net.Uri;

import app.coroutine2.DocumentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriBuildContinuation extends ContinuationImpl {
    public Uri.Builder L$0;
    public String L$1;
    public Uri.Builder L$2;
    public int label;
    public Object result;
    public final DocumentRepository this$0;

    public UriBuildContinuation(DocumentRepository documentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit and keeps the step bits, then buildUri is re-entered with null,
        // false and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildUri(null, false, this);
    }
}
