/*
 * Keeps the suspended state of DocumentRepository.getDocumentInfo across its suspension points. It
 * holds the repository, a DocumentDTO, a nullable Boolean, four strings, a long, the step label
 * and the resumption value. On resumption the saved slots are what the method can read, because
 * both explicit arguments are passed as null.
 */
package documents2;

import com.branelor.materials.documents.provider.repository.remote.api.models.DocumentDTO;

import app.coroutine2.DocumentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DocumentInfoContinuation extends ContinuationImpl {
    public DocumentRepository L$0;
    public DocumentDTO L$1;
    public Boolean L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public long J$0;
    public int label;
    public Object result;
    public final DocumentRepository this$0;

    public DocumentInfoContinuation(DocumentRepository documentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit while keeping the low step bits, before handing this same object
        // back to getDocumentInfo.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getDocumentInfo(null, null, this);
    }
}
