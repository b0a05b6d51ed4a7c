/*
 * Wraps an outgoing request's body so that, as OkHttp writes it, a counting sink adds up the bytes
 * and sends the percentage of contentLength to the callback. The wrapper keeps the original media
 * type, length and method, so only the write path changes.
 */
package app.net;

import app.callbacks.TaggedCallback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import java.io.IOException;

/**
 * Reports how much of a request body has been written, in percent, to the callback. Requests
 * without a body, or without a listener behind the callback, pass unchanged.
 */
public final class RequestInterceptor implements Interceptor {
    public final int kind;
    public final TaggedCallback callback;

    public RequestInterceptor(int kind, TaggedCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        // With no body there is nothing to count, and with a null callback.target the request also
        // goes on exactly as it came.
        if (body == null || callback.target == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().method(request.method(), new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Read once per write. An unknown length (-1 in OkHttp) or 0 suppresses every
                // progress report through the check below.
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        // written adds up across chunks; for example, 4096 of 16384 bytes gives
                        // 4096*100/16384 = 25. The product is taken in long before the cast, so
                        // large bodies don't overflow it.
                        written += byteCount;
                        if (total > 0) {
                            callback.onProgress((int) (written * 100 / total));
                        }
                    }
                });
                // The original body writes into the counting buffer. The flush then pushes the
                // last buffered bytes through write, so the final report (100 when the lengths
                // match) arrives before writeTo returns.
                body.writeTo(counting);
                counting.flush();
            }
        }).build());
    }
}
