package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Copies the content behind uri into a new file in the app cache.
 */
public final class PhotoCopyTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;
  public final Uri uri;

  public PhotoCopyTask(Context context, Uri uri, Continuation continuation) {
    super(2, continuation);
    this.context = context;
    this.uri = uri;
  }

  // As the image editor's jobs run it, inside their own coroutine: the copy is done at once by execute().
  public PhotoCopyTask(Context context, Uri uri) {
    this(context, uri, null);
  }

  /** Copies the Uri's content to a new photo file in the cache and returns it (null when it can't be read). */
  public final File execute() {
    // The body has no suspension point, so this blocks the calling thread for the whole copy.
    return (File) invokeSuspend(Unit.INSTANCE);
  }

  @Override 
  public final Continuation create(Object value, Continuation continuation) {
    return new PhotoCopyTask(this.context, this.uri, continuation);
  }

  @Override 
  public final Object invoke(Object coroutineScope, Object continuation) {
    return ((PhotoCopyTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override 
  public final Object invokeSuspend(Object result) {
    try {
        Context ctx = this.context;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        
        File outputFile = null;
        ParcelFileDescriptor fd;
        try {
            // An unreadable Uri or a null descriptor gives null before any file is created.
            fd = ctx.getContentResolver().openFileDescriptor(this.uri, "r");
        } catch (FileNotFoundException e) {
            return outputFile;
        }
            
        if (fd == null) return outputFile;

        // Each resource is closed with the error that ended its block, so a failing close does not hide it
        Throwable fdError = null;
        try {
            FileInputStream input = new FileInputStream(fd.getFileDescriptor());
            Throwable inputError = null;
            try {
                // Names are unique only per millisecond, and FileOutputStream truncates a file
                // that already has the name.
                String name = "photo" + System.currentTimeMillis() + ".jpg";
                outputFile = new java.io.File(ctx.getCacheDir(), name); // the photo copy goes to the cache (createCacheFile)
                    
                FileOutputStream output = new FileOutputStream(outputFile.getAbsolutePath());
                Throwable outputError = null;
                try {
                    // Reads stop at -1, and only count bytes are written because the last chunk is
                    // usually short: 10000 bytes go as 4096, 4096 and 1808.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int count = input.read(buffer);
                        if (count == -1) break;
                        output.write(buffer, 0, count);
                    }
                } catch (Throwable e) {
                    outputError = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(output, outputError);
                }
            } catch (Throwable e) {
                inputError = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(input, inputError);
            }
        } catch (Throwable e) {
            fdError = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(fd, fdError);
        }
        return outputFile;
    } catch (Throwable undeclared) {
        // Checked exceptions such as IOException leave unchanged and unwrapped, though
        // invokeSuspend declares none.
        throw sneakyThrow(undeclared);
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call, so the cast checks nothing, and this never
    // returns normally.
    throw (T) thrown;
  }
}
