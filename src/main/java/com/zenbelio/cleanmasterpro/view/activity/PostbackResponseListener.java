/*
 * Logs the text Volley delivers for a successful postback, which PostbackRequest sets to the
 * status code.
 */
package com.zenbelio.cleanmasterpro.view.activity;

import com.android.volley.Response;

import android.util.Log;

public final class PostbackResponseListener implements Response.Listener<String> {
    @Override
    public void onResponse(String string) {
        Log.i("postbackTag", "response: " + string);
    }
}
