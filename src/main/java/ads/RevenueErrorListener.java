package ads;

import a3.u_2;

import android.util.Log;

import com.zenbelio.cleanmasterpro.App;

public final class RevenueErrorListener implements a3.q.a_2 {
    public final long amountMicros;

    public RevenueErrorListener(long j) {
        this.amountMicros = j;
    }

    /**
     * On any failure, adds this request's amount to the stored unsent total, so the next report
     * pays it out. A null error logs "null".
     */
    @Override // a3.q.a_2
    public final void a(u_2 error) {
        Log.e("log_tag", "error: " + (error != null ? error.getLocalizedMessage() : null));
        App instance = App.INSTANCE;
        AppPrefs appPrefs = App.Companion.getSharedPreferences();
        appPrefs.prefs.edit().putLong("unsent_revenue_micros", App.Companion.getSharedPreferences().prefs.getLong("unsent_revenue_micros", 0L) + this.amountMicros).apply();
    }
}
