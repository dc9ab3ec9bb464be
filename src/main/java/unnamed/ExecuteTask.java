/*
 * Pairs a Callable with a result callback. run() calls it on whichever thread runs the task and
 * turns any Exception into a null result. It then posts the callback to the given handler, so the
 * callback runs on that handler's thread. The callback cannot tell a thrown exception from a real
 * null result.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

/**
 * The task SerialWorker.execute posts: runs the callable on the worker thread and hands its result
 * (null when it throws) to the callback on the caller's handler.
 */
public class ExecuteTask<T> implements Runnable {
    public final SerialWorker worker;
    public final Callable<T> call;
    public final Handler handler;
    public final SerialWorker.ResultCallback<T> callback;

    public ExecuteTask(SerialWorker worker, Callable<T> call, Handler handler, SerialWorker.ResultCallback<T> callback) {
        this.worker = worker;
        this.call = call;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        T result;
        try {
            result = call.call();
        } catch (Exception e) {
            result = null;
        }
        // The result is assigned in two branches, so it is copied into a final local that the
        // anonymous Runnable can capture.
        final T value = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(value);
            }
        });
    }
}
