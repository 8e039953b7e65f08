/*
 * Keeps the suspended state of DocumentRepository.searchFiles. It holds the repository, four
 * untyped slots, a string, two collections with an iterator, and a long. Because the iterator is
 * saved, a suspension inside a loop over results resumes at the same element.
 */
package documents2;

import java.util.Collection;
import java.util.Iterator;

import app.coroutine2.DocumentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileSearchContinuation extends ContinuationImpl {
    public DocumentRepository L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public Object L$5;
    public Collection L$6;
    public Iterator L$7;
    public Collection L$8;
    public long J$0;
    public int label;
    public Object result;
    public final DocumentRepository this$0;

    public FileSearchContinuation(DocumentRepository documentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = documentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label and the step number is kept. searchFiles then receives null
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchFiles(null, this);
    }
}
