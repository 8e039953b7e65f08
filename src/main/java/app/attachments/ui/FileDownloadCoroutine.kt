/*
 * Copies the body of an HTTP response from the attachment URL into a given file descriptor in
 * 4096-byte chunks. Failures are reported through logger.onAttachmentShared, and streams and the
 * connection are closed in finally. Only after a complete copy does it launch
 * OpenAttachmentCoroutine on the main dispatcher, using the scope taken from accessible.delegate.
 */
package app.attachments.ui

import android.os.ParcelFileDescriptor
import app.adapter.TaggedAdapter
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun fileDownloadCoroutine(desc: ParcelFileDescriptor?,logger: AttachmentActions,attachmentUrl: String, accessible: TaggedAdapter) {
    var connection: HttpURLConnection? = null;
    var input: InputStream? = null;
    var output: FileOutputStream? = null;
    var success = false;

    // A null descriptor is only reported; the function does not return, so the try block still
    // runs.
    if (desc==null) {
        logger.onAttachmentShared("FileDescriptor is null");}
    try {
        val myurl = URL(attachmentUrl)
        connection = myurl.openConnection() as HttpURLConnection

        connection.connect();
        input = connection.getInputStream();
        output = FileOutputStream(desc?.fileDescriptor);
        val b = ByteArray(4096);

        while (true) {
            // read returns the number of bytes filled, or -1 at end of stream, and only that many
            // bytes are written.
            val read = input.read(b);
            if (read == -1) {

                break;
            }
            output.write(b, 0, read);
        }
        // Set only after the whole stream is copied, so any exception leaves it false and skips
        // the open step.
        success = true;
        } catch (e: Exception) {
        // A null exception message is reported as an empty string.
        logger.onAttachmentShared(e.message?:"");

        e.printStackTrace();
    } finally {
        try {
            output?.close();
            input?.close();
        } catch (e: IOException) {
            logger.onAttachmentShared(e.message?:"");
        }
        connection?.disconnect();
        // accessible.delegate must be a CoroutineScope; the cast runs even when the download
        // failed.
        val coroutineScope=accessible.delegate as CoroutineScope;
        if (success) {
            coroutineScope.launch(Dispatchers.Main, block = OpenAttachmentCoroutine(logger, attachmentUrl, null) as suspend CoroutineScope.() -> Unit);
        }

    }

}
