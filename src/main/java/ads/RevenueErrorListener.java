/*
 * Handles a failed revenue report by logging the error and adding this request's amount to the
 * stored unsent total, so the next report includes it.
 */
package ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenbelio.cleanmasterpro.App;

public final class RevenueErrorListener implements Response.ErrorListener {
    /**
     * Holds only the new amount passed to reportRevenue. The earlier unsent part was never
     * cleared, so it is still stored.
     */
    public final long amountMicros;

    public RevenueErrorListener(long j) {
        this.amountMicros = j;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        Log.e("log_tag", "error: " + (error != null ? error.getLocalizedMessage() : null));
        App instance = App.instance;
        AppPrefs appPrefs = App.Companion.getSharedPreferences();
        // This is a read-modify-write on the same key. For example, 300000 unsent plus a failed
        // 200000 leaves 500000.
        appPrefs.prefs.edit().putLong("unsent_revenue_micros", App.Companion.getSharedPreferences().prefs.getLong("unsent_revenue_micros", 0L) + this.amountMicros).apply();
    }
}
