/*
 * Logs a failed postback under postbackTag, and a null error logs "error: null". No preference
 * changes, so post_sent keeps its value and onCreate may send again on a later launch.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;

public final class PostbackErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String str = "postbackTag";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("error: ");
        stringBuilder.append(volleyError != null ? volleyError.getLocalizedMessage() : null);
        Log.e(str, stringBuilder.toString());
    }
}
