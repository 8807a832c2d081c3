/*
 * Sends one JSON POST per call on a new thread and hands the outcome back on the main looper. post
 * serializes the params map into the request body, treats a 2xx status as success and reads the
 * body with read. A non-2xx status or any exception becomes an error string instead. The result is
 * then posted through mHandler, so the callback runs on the main thread, not on the worker.
 */
package org.cocos2dx.javascript;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POSTs its params as a JSON body on a worker thread and answers on the main looper.
 */
public class Axios {
    private static final String TAG = "Axios";
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onSuccess(String response);
        void onFailed(String err);
    }

    public void post(final String url, final Map<String, Object> params, final Callback callback) {
        Log.i(TAG, "post " + url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response = null;
                String err = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8));
                    out.close();
                    int code = conn.getResponseCode();
                    // Integer division keeps only the status class, so 200 through 299 pass. For
                    // example, 201 / 100 == 2, while 302 / 100 == 3 takes the error branch and its
                    // body is not read.
                    if (code / 100 == 2) {
                        response = read(conn.getInputStream());
                    } else {
                        err = "HTTP " + code;
                    }
                    conn.disconnect();
                } catch (Exception e) {
                    // Connection, write and read failures all land here, so the callback gets the
                    // exception's text, such as a refused connection, rather than a status.
                    err = String.valueOf(e);
                }
                final String answer = response;
                final String failure = err;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // One of the two callbacks is called, chosen by whether failure stayed
                        // null; answer is null whenever failure is set.
                        if (failure == null) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onFailed(failure);
                        }
                    }
                });
            }
        }).start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // Decoding once after all chunks are collected keeps a multi-byte UTF-8 character that
        // spans two 4096-byte reads intact.
        return bytes.toString("UTF-8");
    }
}
