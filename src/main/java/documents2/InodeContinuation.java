/*
 * Keeps the suspended state of DocumentRepository.getInode. It holds the repository, an InodeDTO,
 * a string, a boolean, a long, the step label and the resumption value. Because false is passed on
 * resumption, the flag that was saved in Z$0 is the copy left to read.
 */
package documents2;

import com.branelor.materials.documents.provider.repository.remote.api.models.InodeDTO;

import app.coroutine2.DocumentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InodeContinuation extends ContinuationImpl {
    public DocumentRepository L$0;
    public InodeDTO L$1;
    public String L$2;
    public boolean Z$0;
    public long J$0;
    public int label;
    public Object result;
    public final DocumentRepository this$0;

    public InodeContinuation(DocumentRepository documentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the step bits, then getInode is re-entered with
        // null, false and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getInode(null, false, this);
    }
}
