package com.zenbelio.cleanmasterpro.view.activity;

import network.HttpQueue;

import lang.Checks;
import lang.ObjectRef;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import toolbox.QueueFactory;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.zenbelio.cleanmasterpro.App;

import text.JvmStrings;
import text.Strings;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the postback URL template from the install referrer's utm parameters, then queues one
 * request.
 */
public final class InstallReferrerHandler implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final String referrer;
    public final SplashActivity activity;

    public InstallReferrerHandler(InstallReferrerClient client, String referrer, SplashActivity activity) {
        this.client = client;
        this.referrer = referrer;
        this.activity = activity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        InstallReferrerClient client = this.client;
        // Codes follow InstallReferrerClient. On 1 (service unavailable), post_sent stays false
        // and a later launch retries. On 2 (not supported), the postback is marked sent and never
        // tried again.
        switch (responseCode) {
            case 0:
                ObjectRef<String> urlRef;
                try {
                    ReferrerDetails installReferrer = client.getInstallReferrer();
                    Checks.d(installReferrer, "referrerClient.installReferrer");
                    String referrerString = installReferrer.getInstallReferrer();
                    Checks.d(referrerString, "response.installReferrer");
                    // Only "%3D" and "%26" are decoded. For example,
                    // "utm_source%3Dads%26utm_medium%3Dcpc" becomes
                    // "utm_source=ads&utm_medium=cpc".
                    referrerString = JvmStrings.replace(referrerString, "%3D", "=", true);
                    referrerString = JvmStrings.replace(referrerString, "%26", "&", true);
                    List parts = Strings.split(referrerString, new String[]{"&"}, 0, 6);
                    // Split each "key=value" pair; a missing key or value maps to "nil"
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    for (String element : (List<String>) parts) {
                        String key = element;
                        int separator = Strings.indexOf(element, "=", 0, false, 6);
                        String value = "nil";
                        // An element starting with "=" or lacking "=" becomes a key with value
                        // "nil". "a=" also maps "a" to "nil". A repeated key keeps its last value.
                        if (separator > 0) {
                            key = element.substring(0, separator);
                            Checks.d(key, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            if (element.length() > separator + 1) {
                                value = element.substring(separator + 1);
                                Checks.d(value, "this as java.lang.String).substring(startIndex)");
                            }
                        }
                        params.put(key, value);
                    }
                    urlRef = new ObjectRef<>();
                    urlRef.value = this.referrer;
                    // Placeholders are replaced only for non-empty values. "nil" counts as
                    // non-empty, so a valueless key puts "nil" into the URL. An absent key leaves
                    // its placeholder literal.
                    String match = params.get("utm_medium");
                    boolean z = (match != null && match.length() != 0) ? false : true;
                    if (!z) {
                        urlRef.value = JvmStrings.replace(urlRef.value, "{utm_medium}", match, false);
                    }
                    match = params.get("utm_source");
                    z = (match != null && match.length() != 0) ? false : true;
                    if (!z) {
                        urlRef.value = JvmStrings.replace(urlRef.value, "{utm_source}", match, false);
                    }
                    match = params.get("utm_campaign");
                    z = (match != null && match.length() != 0) ? false : true;
                    if (!z) {
                        urlRef.value = JvmStrings.replace(urlRef.value, "{utm_campaign}", match, false);
                    }
                    // The client is no longer needed once the referrer is read, so it is closed
                    // before the request is queued.
                    client.endConnection();
                    try {
                        HttpQueue queue = QueueFactory.newQueue(this.activity);
                        JSONObject jsonBody = new JSONObject();
                        jsonBody.put("App", "Smart Master Pro");
                        String jsonString = jsonBody.toString();
                        Checks.d(jsonString, "jsonBody.toString()");
                        // Success is recorded in PostbackRequest, not in the response listener.
                        queue.add(new PostbackRequest(urlRef, jsonString, new PostbackResponseListener(), new PostbackErrorListener()));
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (DeadObjectException e) {
                    Log.e("postbackTag", "dead");
                    return;
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            case 1:
                return;
            case 2:
                App app = App.instance;
                App.Accessors.getSharedPreferences().setPostSent(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
