/*
 * Keeps the suspended state of DocumentRepository.getFolder: the repository, three untyped slots,
 * a collection, the step label and the resumption value. Whatever getFolder needs after a
 * suspension has to be held in these slots.
 */
package documents2;

import java.util.Collection;

import app.coroutine2.DocumentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FolderContinuation extends ContinuationImpl {
    public DocumentRepository L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Collection L$4;
    public int label;
    public Object result;
    public final DocumentRepository this$0;

    public FolderContinuation(DocumentRepository documentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the step bits, then getFolder is re-entered with
        // null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFolder(null, this);
    }
}
