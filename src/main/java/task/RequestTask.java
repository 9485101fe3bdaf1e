/*
 * Runs each request on one shared background thread, so requests finish in the order they were
 * executed, and posts the callback to the main looper. Failures of any kind reach the callback as
 * null, so every caller must handle that. TestSupport.settle waits on the executor field to know
 * that queued requests are done.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Fetches a request's answer off the main thread and hands it, or null on failure, to the callback
 * on the main thread.
 */
public final class RequestTask {
    /** The app's background thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Consumer<String> callback;
    public final String request;

    public RequestTask(Consumer<String> callback, String request) {
        this.callback = callback;
        this.request = request;
    }

    public void execute() {
        executor.execute(() -> {
            String result = fetch(request);
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(result));
        });
    }

    private static String fetch(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // Timeouts of 10 s to connect and 15 s per read bound how long one request holds the
            // single thread, since later requests wait behind it.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            // getInputStream throws for an HTTP error status, which turns the answer into null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                // The body is decoded as UTF-8 whatever charset the server declares.
                return out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Copies in to out (InputStream.transferTo needs API 33). */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream and, with a non-empty buffer, never returns 0, so the
        // loop ends only there.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
