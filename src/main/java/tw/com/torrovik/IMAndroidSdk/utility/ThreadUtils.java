/*
 * Runs work on the Android main thread and schedules cancellable delayed tasks there, all through
 * the shared main-looper handler. Work runs at once, with the caller blocked until it is done, or
 * after a delay. A timeout must be made with setTimeout and then started with startTimeout, and
 * stopTimeout only keeps its pending task from running.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

public class ThreadUtils {
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    public static void runOnMain(@NonNull final Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Blocks the calling thread until the runnable has finished on the main thread. The latch is
     * released in finally, so a runnable that throws still frees the waiter, and an interrupt
     * while waiting becomes an AssertionError.
     */
    public static void runOnMainSync(@NonNull final Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            final CountDownLatch latch = new CountDownLatch(1);
            runOnMain(() -> {
                try {
                    runnable.run();
                } finally {
                    latch.countDown();
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Only builds the handle, and nothing is scheduled until startTimeout gets it.
     */
    public static Object setTimeout(final Runnable runnable, long delay) {
        return new TimeoutEvent(runnable, delay);
    }

    /**
     * Objects not made by setTimeout, null included, are ignored.
     */
    public static void startTimeout(final Object timeout) {
        if (timeout instanceof TimeoutEvent) {
            TimeoutEvent.startEvent((TimeoutEvent) timeout);
        }
    }
    public static void stopTimeout(final Object timeout) {
        if (timeout instanceof TimeoutEvent) {
            TimeoutEvent.cancelEvent((TimeoutEvent) timeout);
        }
    }


    private static class TimeoutEvent {
        private final long delay;
        private volatile Runnable runnable;

        private TimeoutEvent(final Runnable runnable, long delay) {
            this.runnable = runnable;
            this.delay = delay;
        }

        static void cancelEvent(TimeoutEvent target) {
            target.cancelTimeout();
        }

        static void startEvent(TimeoutEvent vm) {
            vm.startTimeout();
        }

        /**
         * Clearing the runnable is permanent, so every posted callback and any later start do
         * nothing.
         */
        private void cancelTimeout() {
            this.runnable = null;
        }
        private void startTimeout() {
            final TimeoutEvent event = this;
            // Each start posts another callback, so starting twice runs the task twice; the delay
            // is in milliseconds.
            handler.postDelayed(() -> {
                // The volatile runnable is read once, so a stop from another thread cannot clear it
                // between the check and the call.
                final Runnable current = event.runnable;
                if (current != null) {
                    current.run();
                }
            }, this.delay);
        }
    }

}
