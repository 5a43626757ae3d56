/*
 * A Volley string request that sends a JSON body to the revenue URL built by RevenueReporter. A
 * 200 answer clears the stored unsent revenue total. The value handed to the success listener is
 * the status code as text, not the response body.
 */
package ads;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.zenbelio.cleanmasterpro.App;

import java.nio.charset.Charset;

public final class RevenueReportRequest extends StringRequest {
    public final String jsonBody;

    public RevenueReportRequest(String str, String str2, LogResponseListener listener, RevenueErrorListener errorListener) {
        super(str, listener, errorListener);
        this.jsonBody = str2;
    }

    @Override // com.android.volley.Request
    public final byte[] getBody() {
        String str = this.jsonBody;
        // The body is the JSON string encoded as UTF-8, matching the charset declared in
        // getBodyContentType.
        Charset forName = Charset.forName("utf-8");
        byte[] bytes = str.getBytes(forName);
        return bytes;
    }

    @Override // com.android.volley.toolbox.StringRequest
    public final Response<String> parseNetworkResponse(NetworkResponse response) {
        String valueOf = String.valueOf(response.statusCode);
        // Only a 200 clears the total. Any other status that reaches parsing leaves it unchanged.
        if (response.statusCode == 200) {
            App instance = App.instance;
            App.Companion.getSharedPreferences().prefs.edit().putLong("unsent_revenue_micros", 0L).apply();
        }
        // Cache metadata is parsed from the response headers, as Volley's success result expects.
        Cache.Entry result = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(valueOf, result);
    }

    @Override // com.android.volley.Request
    public final String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
