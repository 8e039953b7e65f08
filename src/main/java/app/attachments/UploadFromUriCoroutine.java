/*
 * Suspend lambda that starts an upload of an opened stream as a link item. create ignores its
 * scope argument and builds a copy holding the same dialog, stream and Uri. invoke runs it at
 * once. invokeSuspend passes the stream to the dialog's view model launchUpload, along with c_2.y
 * of the dialog, a LinkItem, the display name and the file size.
 */
package app.attachments;

import android.net.Uri;

import com.branelor.attachments.AttachmentsBottomSheetDialog;

import java.io.InputStream;

public final class UploadFromUriCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AttachmentsBottomSheetDialog receiver0;

    public final InputStream inputStream;

    public final Uri uri;

    public UploadFromUriCoroutine(AttachmentsBottomSheetDialog attachmentsBottomSheetDialog, InputStream inputStream, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.receiver0 = attachmentsBottomSheetDialog;
        this.inputStream = inputStream;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new UploadFromUriCoroutine(this.receiver0, this.inputStream, this.uri, completion);
    }

    @Override
    public final Object invoke(Object p2, Object p3) {
        // A value that is not a CoroutineScope fails this cast, even though create then ignores
        // it.
        UploadFromUriCoroutine coroutine = (UploadFromUriCoroutine) create((kotlinx.coroutines.CoroutineScope) p2, (kotlin.coroutines.Continuation) p3);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown here, so no upload starts for it.
        kotlin.ResultKt.throwOnFailure(obj);

        AttachmentsBottomSheetDialog dialog = this.receiver0;
        // getDisplayName is called twice for the same Uri, once for the LinkItem and once as its
        // own argument, and the size is boxed into a Long.
        dialog.getViewModel().launchUpload(this.inputStream, android.support.v4.media.session.c_2.y(dialog), new LinkItem(this.uri, dialog.getDisplayName(this.uri)), dialog.getDisplayName(this.uri), new Long(AttachmentsBottomSheetDialog.getFileSize(dialog, this.uri)));

        return kotlin.Unit.INSTANCE;
    }
}
