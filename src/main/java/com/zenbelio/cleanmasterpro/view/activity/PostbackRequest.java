/*
 * Volley request for the postback URL built by InstallReferrerHandler, with a small JSON string
 * encoded as UTF-8 for its body. On a 200 response it marks the postback sent and saves the URL
 * under network_id. onCreate later reads network_id to decide whether to reset post_sent. The
 * result passed to PostbackResponseListener is just the status code as text.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.zenbelio.cleanmasterpro.App;

import java.nio.charset.Charset;

public final class PostbackRequest extends StringRequest {
    /**
     * Holds the final filled URL so that it can be stored after success.
     */
    public final Ref.ObjectRef<String> urlRef;
    public final String body;

    public PostbackRequest(Ref.ObjectRef<String> urlRef, String body, PostbackResponseListener postbackResponseListener, PostbackErrorListener postbackErrorListener) {
        super(urlRef.element, postbackResponseListener, postbackErrorListener);
        this.urlRef = urlRef;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // The string is turned into UTF-8 bytes, matching the charset declared in
        // getBodyContentType.
        Charset charset = Charset.forName("utf-8");
        Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
        return this.body.getBytes(charset);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(response.statusCode);
        String stringBuilder2 = stringBuilder.toString();
        int i = response.statusCode;
        if (i == 200) {
            App app = App.instance;
            App.Accessors.getSharedPreferences().setPostSent(true);
            String str = this.urlRef.element;
            Intrinsics.checkNotNullParameter(str, "url");
            // The saved network_id is non-empty from now on, which stops onCreate from resetting
            // post_sent.
            App.Accessors.getSharedPreferences().prefs.edit().putString("network_id", str).apply();
        }
        // Example: a 200 response yields the string "200", which the listener logs as "response:
        // 200".
        return Response.success(stringBuilder2, HttpHeaderParser.parseCacheHeaders(response));
    }
}
