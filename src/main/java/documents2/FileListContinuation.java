/*
 * Keeps the suspended state of DocumentRepository.getFileList. It holds the repository, two
 * collections, an iterator, the current FileResponse, a string and an untyped value. Because an
 * iterator is saved, a suspension can happen partway through walking a collection, and the walk
 * picks up again at the same element on resumption.
 */
package documents2;

import com.branelor.materials.documents.provider.repository.remote.api.models.FileResponse;

import java.util.Collection;
import java.util.Iterator;

import app.coroutine2.DocumentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileListContinuation extends ContinuationImpl {
    public DocumentRepository L$0;
    public Collection L$1;
    public Iterator L$2;
    public FileResponse L$3;
    public String L$4;
    public Object L$5;
    public Collection L$6;
    public int label;
    public Object result;
    public final DocumentRepository this$0;

    public FileListContinuation(DocumentRepository documentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label and keeps the step bits. getFileList is then re-entered with
        // a null argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFileList(null, this);
    }
}
