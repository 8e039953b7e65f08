package app.chat2;

import android.content.ContentResolver;
import android.net.Uri;

import com.branelor.chat.ui.MessagesThreadFragment;

import java.io.InputStream;

// Opens the picked attachment Uri and launches the coroutine that consumes the stream.
public final class AttachmentStreamLoader extends Il.j_2 implements Ql.n_2 {
    public Object scope;
    public final MessagesThreadFragment fragment;
    public final Uri uri;
    public AttachmentStreamLoader(MessagesThreadFragment outer, Uri inputUri, Gl.c_2 continuation) {
        super(2, continuation);
        this.fragment = outer;
        this.uri = inputUri;
    }

    @Override
    public final Gl.c_2 create(Object input, Gl.c_2 continuation) {
        AttachmentStreamLoader inst = new AttachmentStreamLoader(fragment, uri, continuation);
        inst.scope = input;
        return inst;
    }

    @Override
    public final Object invoke(Object input, Object defaultValue) {
        ((AttachmentStreamLoader) create((em.x_2) input, (Gl.c_2) defaultValue)).invokeSuspend(Bl.p_2.a);
        return Bl.p_2.a;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        try {
            Hl.a_2 coroutineSuspended = Hl.a_2.COROUTINE_SUSPENDED;
            di.b_2.v(outcome);
            em.x_2 coroutineScope = (em.x_2) this.scope;
            MessagesThreadFragment fragment = this.fragment;
            ContentResolver contentResolver = fragment.W().getContentResolver();
            Uri uri = this.uri;
            InputStream openInputStream = contentResolver.openInputStream(uri);
            fragment.getViewModel().coroutineDispatchers.getClass();
            lm.e_2 dispatcher = em.I_2.a;
            em.z_2.u(coroutineScope, jm.n_2.a, null, new AttachmentStreamLoaderCoroutine(fragment, openInputStream, uri, null), 2);
            return Bl.p_2.a;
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
