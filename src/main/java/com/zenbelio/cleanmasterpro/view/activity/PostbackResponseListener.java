package com.zenbelio.cleanmasterpro.view.activity;

import network.HttpResult;

import android.util.Log;

/**
 * Logs the result text, which PostbackRequest sets to the HTTP status code.
 */
public final class PostbackResponseListener implements HttpResult.SuccessListener<String> {
    @Override
    public void onResponse(String string) {
        Log.i("postbackTag", "response: " + string);
    }
}
