/*
 * Sends an ad revenue amount to a stored network endpoint. The URL is the saved network_id
 * followed by a payout parameter in whole currency units, and the request is queued with Volley.
 * Success clears the unsent total and failure adds this amount to it, so failed amounts ride along
 * with the next report.
 */
package ads;

import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zenbelio.cleanmasterpro.App;

import org.json.JSONException;
import org.json.JSONObject;

public final class RevenueReporter {
    public static void reportRevenue(App app, long amountMicros) {
        App instance = App.instance;
        SharedPreferences rawPrefs = App.Companion.getSharedPreferences().prefs;
        String str = "";
        String string = rawPrefs.getString("network_id", str);
        if (string != null) {
            str = string;
        }
        // With no saved network id nothing is sent, and the amount is not recorded as unsent
        // either.
        if (str.length() == 0) {
            return;
        }
        // Revenue that failed to send earlier is added to this payout
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append("&payout=");
        long j = amountMicros;
        long payoutMicros = App.Companion.getSharedPreferences().prefs.getLong("unsent_revenue_micros", 0L);
        // Micros are divided by one million as a float. For example, 250000 stored plus 1500000
        // new gives 1.75, sent as "payout=1.75".
        sb.append(String.valueOf((payoutMicros + j) / 1000000.0f));
        String sb2 = sb.toString();
        try {
            // A new request queue is created on every call.
            RequestQueue queue = Volley.newRequestQueue(app);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("App", "Smart Master Pro");
            String jSONObject2 = jSONObject.toString();
            LogResponseListener log = new LogResponseListener();
            // Only the new amount goes to the error listener, because the stored part is already
            // saved.
            RevenueErrorListener errorListener = new RevenueErrorListener(j);
            queue.add(new RevenueReportRequest(sb2, jSONObject2, log, errorListener));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
