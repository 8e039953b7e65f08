/*
 * Network interceptor that records each call as a series of entries under a per-call id. The
 * entries cover the request method, URL, start time, headers and body, then the response, elapsed
 * time and an end marker, with the exception message added if the call fails. Ids are built from
 * the current time inside a lock on this object. The response or exception from the rest of the
 * chain is passed on unchanged after logging.
 */
package app.network.logging;

import io.DataBuffer;

import work.WorkScheduler;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import http.ContentType;
import http.HeaderSet;
import http.HttpRequest;
import http.HttpResponse;
import http.InterceptorChain;
import http.NetworkInterceptor;
import http.RequestPayload;

import chain.ChainImpl;

import textutil.StringBuilders;

public final class ProfilerInterceptor implements NetworkInterceptor {
    public final AtomicLong count;
    public final WorkScheduler buffer = new WorkScheduler(11);
    /**
     * Formats day of month, 12-hour hour, minutes, seconds and milliseconds as one digit string;
     * SimpleDateFormat is not thread-safe and is used only inside the synchronized block.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("ddhhmmssSSS", Locale.US);

    public ProfilerInterceptor() {
        this.count = new AtomicLong();
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        String id;
        // Ids come from the current time and always increase.
        synchronized (this) {
            long stamp = Long.parseLong(dateFormat.format(new Date()));
            long last = count.get();
            // A stamp at or below the last id is bumped, so two calls at 05031209045 get that
            // value and 05031209046. The hour wrapping from 12 to 01 is handled the same way.
            if (stamp <= last) {
                stamp = 1L + last;
            }
            count.set(stamp);
            // Rendered in base 36, so 35 becomes "z".
            id = Long.toString(stamp, 36);
        }
        long startMillis = System.currentTimeMillis();
        WorkScheduler scheduler = this.buffer;
        HttpRequest request = ((ChainImpl) chain).request;
        WorkScheduler.record(3, id, request.method);
        WorkScheduler.record(1, id, request.url.text);
        WorkScheduler.record(2, id, String.valueOf(System.currentTimeMillis()));
        HttpRequest copy = request.newBuilder().build();
        DataBuffer bodyBuffer = new DataBuffer();
        RequestPayload body = copy.body;
        if (body != null) {
            ContentType contentType = body.contentType();
            if (contentType != null) {
                WorkScheduler.record(4, id, "Content-Type" + ':' + ' ' + contentType.value);
            }
            long length = body.contentLength();
            if (length != -1L) {
                WorkScheduler.record(4, id, "Content-Length" + ':' + ' ' + length);
            }
        }
        HeaderSet headers = request.headers;
        for (String name : (Set<String>) headers.names()) {
            // Content-Type and Content-Length were already taken from the body, so headers with
            // those names are skipped, ignoring case.
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                WorkScheduler.record(4, id,
                        StringBuilders.startWith(name).append(':').append(' ').append(headers.get(name)).toString());
            }
        }
        if (body != null) {
            // The body is written into a separate buffer and decoded with the platform default
            // charset.
            body.writeTo(bodyBuffer);
            scheduler.recordBody(5, id, bodyBuffer.readString(Charset.defaultCharset()));
        }
        try {
            HttpRequest current = ((ChainImpl) chain).request;
            // The chain's own request is sent, not the copy.
            HttpResponse response = ((ChainImpl) chain).proceed(current);
            this.buffer.recordResponse(id, response);
            WorkScheduler done = this.buffer;
            long elapsed = System.currentTimeMillis() - startMillis;
            done.recordEvent(id, String.valueOf(elapsed), 7, 0);
            done.recordEvent(id, "-->", 11, 0);
            return response;
        } catch (Exception e) {
            this.buffer.recordEvent(id, e.getLocalizedMessage(), 12, 0);
            WorkScheduler failed = this.buffer;
            long elapsed = System.currentTimeMillis() - startMillis;
            failed.recordEvent(id, String.valueOf(elapsed), 7, 0);
            failed.recordEvent(id, "-->", 11, 0);
            throw e;
        }
    }
}
