/*
 * Coroutine body run inside a scope. It opens an input stream on a content Uri through the
 * activity's ContentResolver, then starts a second coroutine on the main dispatcher, handing it
 * the fragment, the open stream and the Uri. create copies the fragment and Uri into a fresh
 * instance and stores the scope, and invoke runs that instance straight away. invokeSuspend does
 * all its work in one pass with no suspension point.
 */
package app.chat2;

import android.content.ContentResolver;
import android.net.Uri;

import com.branelor.chat.ui.MessagesThreadFragment;

import java.io.InputStream;

// Opens the picked attachment Uri and launches the coroutine that consumes the stream.
public final class AttachmentStreamLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Receiver scope stored by create. invokeSuspend casts it back to CoroutineScope so the child
     * coroutine can be launched in it.
     */
    public Object scope;
    public final MessagesThreadFragment fragment;
    public final Uri uri;
    public AttachmentStreamLoader(MessagesThreadFragment outer, Uri inputUri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = outer;
        this.uri = inputUri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object input, kotlin.coroutines.Continuation continuation) {
        AttachmentStreamLoader inst = new AttachmentStreamLoader(fragment, uri, continuation);
        inst.scope = input;
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object defaultValue) {
        ((AttachmentStreamLoader) create((kotlinx.coroutines.CoroutineScope) input, (kotlin.coroutines.Continuation) defaultValue)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume result throws here, before any stream is opened.
            kotlin.ResultKt.throwOnFailure(outcome);
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
            MessagesThreadFragment fragment = this.fragment;
            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity. The catch below passes that exception on unchanged.
            ContentResolver contentResolver = fragment.requireActivity().getContentResolver();
            Uri uri = this.uri;
            // openInputStream may throw FileNotFoundException or return null. Whatever it returns
            // is handed to the child coroutine as is.
            InputStream openInputStream = contentResolver.openInputStream(uri);
            fragment.getViewModel().coroutineDispatchers.getClass();
            kotlinx.coroutines.CoroutineDispatcher dispatcher = em.I_2.a;
            // This method leaves the stream open. The child coroutine built here receives it
            // together with the Uri.
            em.z_2.u(coroutineScope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, null, new AttachmentStreamLoaderCoroutine(fragment, openInputStream, uri, null), 2);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows checked exceptions from openInputStream without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
