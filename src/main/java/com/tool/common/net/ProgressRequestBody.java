/*
 * Wraps another request body and reports upload progress while OkHttp writes it. Length and type
 * come from the delegate, and writeTo sends the delegate's bytes through a counting sink that
 * calls the listener after each chunk.
 */
package com.tool.common.net;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private RequestBody delegate;
    private ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The counters live in this per-call sink, so a second writeTo on the same body, such as a
        // retry, counts from zero again.
        BufferedSink newSink = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten = 0;
            private long totalBytes = 0;
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read on the first write. If the delegate reports -1 (unknown), no
                // progress is ever reported. A length of 0 is asked for again on every write.
                if (totalBytes == 0) {
                    totalBytes = contentLength();
                }
                bytesWritten += byteCount;
                if (totalBytes > 0) {
                    listener.onProgress(bytesWritten, totalBytes);
                }
            }
        });

        delegate.writeTo(newSink);
        // Okio.buffer holds bytes back. Flushing pushes the last of them to the real sink and
        // triggers the final progress call.
        newSink.flush();
    }

    public interface ProgressListener {
        void onProgress(long currentLength, long totalLength);
    }
}
