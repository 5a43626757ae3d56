/*
 * The string it logs is whatever the request's parser produced. For RevenueReportRequest, that is
 * the HTTP status code as text.
 */
package ads;

import android.util.Log;

import com.android.volley.Response;

/**
 * Logs successful responses.
 */
public final class LogResponseListener implements Response.Listener<String> {
    @Override // com.android.volley.Response.Listener
    public final void onResponse(String str) {
        Log.i("log_tag", "response: " + str);
    }
}
