package ads;

import android.os.Handler;

/** Posts delayed tasks on a shared {@link Handler} */
public final class MainThreadPoster {

    /**
     * Bound to the looper of the thread that first loads this class.
     */
    public static final Handler handler = new Handler();

    public static void postDelayed(final Runnable runnable, final long delayMillis) {
        Handler h = handler;
        if (null == h) {
            return;
        }
        h.postDelayed(runnable, delayMillis);
    }
}
