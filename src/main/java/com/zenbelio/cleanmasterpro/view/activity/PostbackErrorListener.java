package com.zenbelio.cleanmasterpro.view.activity;

import network.HttpError;
import network.HttpResult;

import android.util.Log;

/**
 * Only logs the error. post_sent stays false, so a later launch retries the postback. A null error
 * is logged as "error: null".
 */
public final class PostbackErrorListener implements HttpResult.ErrorListener {
    @Override
    public void onErrorResponse(HttpError volleyError) {
        String str = "postbackTag";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("error: ");
        stringBuilder.append(volleyError != null ? volleyError.getLocalizedMessage() : null);
        Log.e(str, stringBuilder.toString());
    }
}
