package ads;

import com.zenbelio.cleanmasterpro.App;

import java.nio.charset.Charset;

/**
 * Sends a fixed JSON body to the revenue URL that RevenueReporter builds.
 */
public final class RevenueReportRequest extends b3.i_2 {
    public final String jsonBody;

    public RevenueReportRequest(String str, String str2, LogResponseListener listener, RevenueErrorListener errorListener) {
        super(str, listener, errorListener);
        this.jsonBody = str2;
    }

    @Override // b3.i_2
    public final byte[] d() {
        String str = this.jsonBody;
        Charset forName = Charset.forName("utf-8");
        byte[] bytes = str.getBytes(forName);
        return bytes;
    }

    @Override // b3.i_2
    public final a3.q<String> l(a3.l_2 response) {
        String valueOf = String.valueOf(response.a);
        // Only an exact 200 clears the unsent total. Other codes leave it for the next report.
        if (response.a == 200) {
            App instance = App.INSTANCE;
            App.Companion.getSharedPreferences().prefs.edit().putLong("unsent_revenue_micros", 0L).apply();
        }
        a3.b_2.a_2 result = b3.d_2.a(response);
        return new a3.q<>(valueOf, result);
    }

    @Override // b3.i_2
    public final String e() {
        return "application/json; charset=utf-8";
    }
}
