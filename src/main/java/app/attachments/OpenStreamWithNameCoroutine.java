/*
 * Suspend lambda that opens the dialog's Uri through its content resolver and passes the stream on
 * for upload, with a caller-supplied name. create stores the coroutine scope and keeps the dialog,
 * Uri and name. invokeSuspend opens the stream and hands the scope, the main dispatcher and a new
 * UploadWithNameCoroutine holding the stream, name and Uri to em.z_2.u. The stream is not closed
 * here.
 */
package app.attachments;

import android.content.ContentResolver;
import android.net.Uri;

import com.branelor.attachments.AttachmentsBottomSheetDialog;

import java.io.InputStream;

public final class OpenStreamWithNameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AttachmentsBottomSheetDialog receiver0;

    public Object scope;

    /**
     * Passed unchanged to UploadWithNameCoroutine, where it names the DocumentItem.
     */
    public final String name;

    public final Uri uri;

    public OpenStreamWithNameCoroutine(AttachmentsBottomSheetDialog attachmentsBottomSheetDialog, Uri uri, String name, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.receiver0 = attachmentsBottomSheetDialog;
        this.uri = uri;
        this.name = name;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        OpenStreamWithNameCoroutine coroutine = new OpenStreamWithNameCoroutine(this.receiver0, this.uri, this.name, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p2, Object p3) {
        OpenStreamWithNameCoroutine coroutine = (OpenStreamWithNameCoroutine) this.create(p2, (kotlin.coroutines.Continuation) p3);
        kotlin.Unit value = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);

            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
            AttachmentsBottomSheetDialog dialog = this.receiver0;

            // requireContext throws IllegalStateException if the dialog is not attached to a
            // context.
            ContentResolver contentResolver = dialog.requireContext().getContentResolver();
            // openInputStream can throw the checked FileNotFoundException, which the catch below
            // passes on unchanged.
            InputStream inputStream = contentResolver.openInputStream(this.uri);

            // getClass is called only so that a null binding throws NullPointerException before
            // any work is handed off.
            dialog.getBinding().getClass();

            // Reads the default dispatcher so the dispatchers are set up before launching.
            kotlinx.coroutines.scheduling.DefaultScheduler defaultScheduler = kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE;
            em.z_2.u(coroutineScope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, null, new UploadWithNameCoroutine(dialog, inputStream, this.name, this.uri, null), 2);

            return kotlin.Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /* Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original throwable propagates; the
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
