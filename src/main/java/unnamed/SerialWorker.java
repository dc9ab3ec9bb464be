/*
 * Runs tasks one at a time on a single background HandlerThread that starts on first use and stops
 * after a quiet period. post creates the thread and its Handler on demand under lock, cancels any
 * pending quit, and queues the task as a RUN message. The Handler callback runs each task on the
 * worker thread and then schedules a QUIT message timeoutMs later. A QUIT that finds no queued RUN
 * message ends the thread and clears thread and handler, so the next post starts a new one.
 * runWithTimeout blocks its caller until the task finishes or the time runs out.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * SerialWorker runs serially background tasks. It runs in its own
 * thread (HandlerThread) and quits thread when there is no more activity.
 */
public class SerialWorker {
    public interface ResultCallback<T> {
        void onResult(T t);
    }

    private static final int QUIT_THREAD_CMD = 0;
    private static final int RUN_RUNNABLE_CMD = 1;

    public final int timeoutMs;
    public final String threadName;
    public final int priority;
    /**
     * Guards thread and handler, which post, runAndScheduleQuit and quitIfIdle read or replace
     * from different threads.
     */
    public final Object lock = new Object();

    public HandlerThread thread;
    public Handler handler;
    public int pendingCount;

    public SerialWorker(String threadName, int priority, int timeoutMs) {
        this.threadName = threadName;
        this.priority = priority;
        this.timeoutMs = timeoutMs;
        this.pendingCount = 0;
    }

    public <T> void execute(Callable<T> call, ResultCallback<T> callback) {
        // new Handler() binds to the calling thread's Looper, so execute must be called on a
        // thread that has one, such as the main thread; otherwise the constructor throws.
        final Handler handler = new Handler();

        post(new ExecuteTask(this, call, handler, callback));
    }

    public final void post(Runnable runnable) {
        synchronized (lock) {
            if (thread == null) {
                thread = new HandlerThread(threadName, priority);
                thread.start();

                // The callback field below handles this Handler's messages, so RUN and QUIT are
                // dispatched on the worker thread.
                handler = new Handler(thread.getLooper(), callback);

                pendingCount++;
            }

            // Cancel a pending quit so the thread stays alive for this task.
            handler.removeMessages(QUIT_THREAD_CMD);

            handler.sendMessage(handler.obtainMessage(RUN_RUNNABLE_CMD, runnable));
        }
    }

    /**
     * Exceptions from callable are swallowed and leave the result null. With timeoutMs 500 the
     * wait is 500,000,000 ns. A task that ends at 200 ms returns its result, and one still running
     * at 500 ms makes this throw InterruptedException("timeout").
     */
    public <T> T runWithTimeout(final Callable<T> callable, int timeoutMs) throws InterruptedException {
        final ReentrantLock reentrantLock = new ReentrantLock();
        final Condition condition = reentrantLock.newCondition();
        final AtomicReference<T> result = new AtomicReference<>();
        final AtomicBoolean pending = new AtomicBoolean(true);

        post(new Runnable() {
            @Override
            public void run() {
                try {
                    result.set(callable.call());
                } catch (Exception ignored) {
                }

                reentrantLock.lock();
                try {
                    pending.set(false);
                    condition.signal();
                } finally {
                    reentrantLock.unlock();
                }
            }
        });

        reentrantLock.lock();
        try {
            // The task may finish before the caller takes the lock, and its signal would then be
            // missed, so the flag is checked before waiting.
            if (!pending.get()) {
                return result.get();
            }

            long timeout = TimeUnit.MILLISECONDS.toNanos(timeoutMs);

            do {
                try {
                    // awaitNanos returns the time left, so after a spurious wakeup or an ignored
                    // interrupt the loop waits only for the remainder.
                    timeout = condition.awaitNanos(timeout);
                } catch (InterruptedException ignored) {
                }
                if (!pending.get()) {
                    return result.get();
                }
            } while (timeout > 0);

            throw new InterruptedException("timeout");
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * The action runs outside lock so other threads can post meanwhile. Any earlier QUIT is then
     * replaced, so the idle timer restarts after each task: with timeoutMs 3000 and tasks ending
     * at 0 and 1000 ms, the quit check comes at 4000 ms.
     */
    public void runAndScheduleQuit(Runnable action) {
        action.run();
        synchronized (lock) {
            handler.removeMessages(QUIT_THREAD_CMD);
            handler.sendMessageDelayed(handler.obtainMessage(QUIT_THREAD_CMD), timeoutMs);
        }
    }

    public void quitIfIdle() {
        synchronized (lock) {
            // A queued task keeps the thread alive, and that task's own completion schedules a
            // fresh QUIT.
            if (handler.hasMessages(RUN_RUNNABLE_CMD)) {
                return;
            }

            /* No more activity in background, quitting thread. */

            thread.quit();

            // Clearing both under lock makes the next post build a new thread and Handler instead
            // of sending to a looper that has quit.
            thread = null;
            handler = null;
        }
    }

    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case RUN_RUNNABLE_CMD:
                    runAndScheduleQuit((Runnable) msg.obj);
                    break;

                case QUIT_THREAD_CMD:
                    quitIfIdle();
                    break;

                default:
                    break;
            }
            // Returning true marks every message as handled, so Handler.handleMessage is not
            // called as a fallback.
            return true;
        }
    };
}
