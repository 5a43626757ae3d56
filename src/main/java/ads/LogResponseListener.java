package ads;

import android.util.Log;

/**
 * Logs successful responses. A value that is not a String fails the cast.
 */
public final class LogResponseListener implements a3.q.b_2 {
    @Override // a3.q.b_2
    public final void a(Object obj) {
        String str = (String) obj;
        Log.i("log_tag", "response: " + str);
    }
}
