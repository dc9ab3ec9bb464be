/*
 * Fetches a path from one base address in a blocking call and reports the status code and body to
 * a callback. Redirect and server errors reach onFailure with their body, and network errors reach
 * it with -1. The connection is always closed, whichever way the call ends.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET of a path under the "more apps" server's base address (the string resource
 * more_apps_base_url, set by LockApplication). Call it off the main thread; the callback runs on
 * the calling thread. The callers pass "" and false as the first and third arguments, whose
 * meaning is not known; both are ignored.
 */
public class RemoteFetcher {
    /**
     * Mutable base address that every request is prefixed with; path is appended with no extra
     * slash.
     */
    public static String baseUrl = "http://127.0.0.1:8027/";

    public interface Callback {
        void onSuccess(int code, String content);

        void onFailure(int code, String content);
    }

    public static void get(String unused, String path, boolean unusedFlag, Callback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            // Each timeout is 10 s, so a connect plus a read can take about 20 s before an
            // IOException ends the call.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            // Below 400 the normal stream is read, and from 400 up the error stream. Example: a
            // 404 sends its error body to onFailure with code 404.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            // getErrorStream can return null when there is no body, which is reported as an empty
            // string.
            String content = in == null ? "" : read(in);
            // Only 2xx counts as success; a 3xx result goes to onFailure with the normal stream's
            // body.
            if (code >= 200 && code < 300) {
                callback.onSuccess(code, content);
            } else {
                callback.onFailure(code, content);
            }
        } catch (IOException e) {
            // Code -1 marks a connection or read failure; a null exception message becomes the
            // text "null".
            callback.onFailure(-1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Reads the stream to its end in 4 KB chunks, closes it, and decodes the bytes as UTF-8
     * whatever charset the server declared.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
