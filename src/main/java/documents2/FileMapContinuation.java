/*
 * Keeps the suspended state of DocumentRepository.getFileMap. It holds the repository, a string, a
 * list, two collections with an iterator, the current FileResponse, another string, an untyped
 * value and a long. The saved iterator lets a suspension fall inside a walk over files without
 * losing the position reached.
 */
package documents2;

import com.branelor.materials.documents.provider.repository.remote.api.models.FileResponse;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.coroutine2.DocumentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileMapContinuation extends ContinuationImpl {
    public DocumentRepository L$0;
    public String L$1;
    public List L$2;
    public Collection L$3;
    public Iterator L$4;
    public FileResponse L$5;
    public String L$6;
    public Object L$7;
    public Collection L$8;
    public long J$0;
    public int label;
    public Object result;
    public final DocumentRepository this$0;

    public FileMapContinuation(DocumentRepository documentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low step bits, then getFileMap is re-entered with a null
        // argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFileMap(null, this);
    }
}
